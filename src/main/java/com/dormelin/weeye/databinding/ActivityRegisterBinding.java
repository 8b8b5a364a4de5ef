/*
 * Binds the activity_register layout to one object holding typed, final references to its
 * ScrollView root and eighteen child views: two ClearEditText fields, two EditTexts, four
 * TextInputLayouts, two LinearLayout containers, six TextViews, an ImageView and a VerifyEditText.
 * inflate creates the tree and hands it to bind, which is the only builder of instances. bind
 * checks every required child in a fixed order and either returns a binding with no null fields or
 * throws naming the first id it could not find. The fields never change after construction, so
 * they refer to the same views for the life of the object.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.VerifyEditText;
import com.dormelin.weeye.R;

public final class ActivityRegisterBinding implements ViewBinding {
    public final ClearEditText clearEtPwd;
    public final ClearEditText clearEtPwd1;
    public final EditText etAccount;
    public final EditText etNickname;
    public final ImageView ivBackArrow;
    public final LinearLayout layoutAccount;
    public final TextInputLayout layoutInputAccount;
    public final TextInputLayout layoutNickname;
    public final TextInputLayout layoutPassword;
    public final TextInputLayout layoutPassword1;
    public final LinearLayout layoutVerification;
    /**
     * Declared in the middle of the field list but passed first to the constructor; getRoot
     * returns it typed as ScrollView.
     */
    private final ScrollView rootView;
    public final TextView tvAccount;
    public final TextView tvBigTitle;
    public final TextView tvPwdTipContent;
    public final TextView tvSendVerification;
    public final TextView tvSubmit;
    public final TextView tvTimeLeft;
    public final VerifyEditText verifyEditText;

    /**
     * Private, so callers cannot assemble a binding from arbitrary views; the argument order here
     * must line up with the single call at the end of bind.
     */
    private ActivityRegisterBinding(ScrollView rootView, ClearEditText clearEtPwd, ClearEditText clearEtPwd1, EditText etAccount, EditText etNickname, ImageView ivBackArrow, LinearLayout layoutAccount, TextInputLayout layoutInputAccount, TextInputLayout layoutNickname, TextInputLayout layoutPassword, TextInputLayout layoutPassword1, LinearLayout layoutVerification, TextView tvAccount, TextView tvBigTitle, TextView tvPwdTipContent, TextView tvSendVerification, TextView tvSubmit, TextView tvTimeLeft, VerifyEditText verifyEditText) {
        this.rootView = rootView;
        this.clearEtPwd = clearEtPwd;
        this.clearEtPwd1 = clearEtPwd1;
        this.etAccount = etAccount;
        this.etNickname = etNickname;
        this.ivBackArrow = ivBackArrow;
        this.layoutAccount = layoutAccount;
        this.layoutInputAccount = layoutInputAccount;
        this.layoutNickname = layoutNickname;
        this.layoutPassword = layoutPassword;
        this.layoutPassword1 = layoutPassword1;
        this.layoutVerification = layoutVerification;
        this.tvAccount = tvAccount;
        this.tvBigTitle = tvBigTitle;
        this.tvPwdTipContent = tvPwdTipContent;
        this.tvSendVerification = tvSendVerification;
        this.tvSubmit = tvSubmit;
        this.tvTimeLeft = tvTimeLeft;
        this.verifyEditText = verifyEditText;
    }

    /**
     * Returns ScrollView rather than View, so callers can use scroll methods on the root without a
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater size the root for that parent without attaching it,
        // which is left to the check below.
        View inflated = layoutInflater.inflate(R.layout.activity_register, viewGroup, false);
        // A true flag requires a non-null viewGroup, because addView is called on it directly; the
        // one-argument inflate avoids this by always passing false.
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static ActivityRegisterBinding bind(View view) {
        // Eighteen lookups run in this order, and id is set before each one; when a lookup returns
        // null, every later step is skipped and id still holds the missing view's id for the
        // message at the end.
        int id = R.id.clear_et_pwd;
        // Each result is cast to the type the field expects, so a view with the right id but a
        // different class ends the method with a ClassCastException rather than the missing-view
        // message.
        ClearEditText clearEtPwd = (ClearEditText) ViewBindings.findChildViewById(view, id);
        if (clearEtPwd != null) {
            id = R.id.clear_et_pwd1;
            ClearEditText clearEtPwd1 = (ClearEditText) ViewBindings.findChildViewById(view, id);
            if (clearEtPwd1 != null) {
                id = R.id.et_account;
                EditText etAccount = (EditText) ViewBindings.findChildViewById(view, id);
                if (etAccount != null) {
                    id = R.id.et_nickname;
                    EditText etNickname = (EditText) ViewBindings.findChildViewById(view, id);
                    if (etNickname != null) {
                        id = R.id.iv_back_arrow;
                        ImageView ivBackArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivBackArrow != null) {
                            id = R.id.layout_account;
                            LinearLayout layoutAccount = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutAccount != null) {
                                id = R.id.layout_input_account;
                                TextInputLayout layoutInputAccount = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutInputAccount != null) {
                                    // This and the next two lookups use camelCase ids while their
                                    // neighbours use underscores; the lookup depends only on the
                                    // id constant, so either style works as long as the layout
                                    // declares the same id.
                                    id = R.id.layoutNickname;
                                    TextInputLayout layoutNickname = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (layoutNickname != null) {
                                        id = R.id.layoutPassword;
                                        TextInputLayout layoutPassword = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (layoutPassword != null) {
                                            id = R.id.layoutPassword1;
                                            TextInputLayout layoutPassword1 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (layoutPassword1 != null) {
                                                id = R.id.layout_verification;
                                                LinearLayout layoutVerification = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (layoutVerification != null) {
                                                    id = R.id.tv_account;
                                                    // From here on the checks are all for display views
                                                    // and the submit button, and each one still has to
                                                    // succeed before the next is tried.
                                                    TextView tvAccount = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvAccount != null) {
                                                        id = R.id.tv_big_title;
                                                        TextView tvBigTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvBigTitle != null) {
                                                            id = R.id.tv_pwd_tip_content;
                                                            TextView tvPwdTipContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvPwdTipContent != null) {
                                                                id = R.id.tv_send_verification;
                                                                TextView tvSendVerification = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvSendVerification != null) {
                                                                    id = R.id.tv_submit;
                                                                    TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvSubmit != null) {
                                                                        id = R.id.tv_time_left;
                                                                        TextView tvTimeLeft = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvTimeLeft != null) {
                                                                            id = R.id.verify_edit_text;
                                                                            // The last lookup; reaching its null check means all
                                                                            // seventeen earlier views were found.
                                                                            VerifyEditText verifyEditText = (VerifyEditText) ViewBindings.findChildViewById(view, id);
                                                                            if (verifyEditText != null) {
                                                                                // The root is cast to ScrollView, so a layout whose
                                                                                // top element is another type fails here with a
                                                                                // ClassCastException even when every child exists.
                                                                                return new ActivityRegisterBinding((ScrollView) view, clearEtPwd, clearEtPwd1, etAccount, etNickname, ivBackArrow, layoutAccount, layoutInputAccount, layoutNickname, layoutPassword, layoutPassword1, layoutVerification, tvAccount, tvBigTitle, tvPwdTipContent, tvSendVerification, tvSubmit, tvTimeLeft, verifyEditText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with clear_et_pwd and clear_et_pwd1 present but et_account absent, id is
        // left as R.id.et_account and the message ends with that entry's full resource name; any
        // other missing views after it are never checked and so never reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
