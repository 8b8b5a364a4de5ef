/*
 * Binds the views of a CloudPayActivity to its fields with ButterKnife's Utils helpers and sends
 * taps on the pay button to its onPayCheckOut method. unbind undoes all of this. The constructor
 * must run before unbind, and unbind may run only once: the first call sets target to null, so a
 * second call throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class CloudPayActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * The target stays non-null from construction until unbind; null means the bindings have been
     * cleared.
     */
    private CloudPayActivity target;

    /**
     * Holds the pay button so that unbind can remove its click listener after the lookup result is
     * gone.
     */
    private View view7f0900fc;

    public CloudPayActivity_ViewBinding(CloudPayActivity target)
    {
        // Uses the window's decor view as the root, so every id lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CloudPayActivity_ViewBinding(final CloudPayActivity target, View source)
    {
        // The base class binds its own views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.layout_order_num = Utils.findRequiredViewAsType(source, R.id.layout_order_num, "field 'layout_order_num'", RelativeLayout.class);
        target.layout_order_amount = Utils.findRequiredViewAsType(source, R.id.layout_order_amount, "field 'layout_order_amount'", RelativeLayout.class);
        target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
        target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
        target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
        target.order_amount_tv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'order_amount_tv'", TextView.class);
        target.layout_account_name = Utils.findRequiredViewAsType(source, R.id.layout_account_name, "field 'layout_account_name'", RelativeLayout.class);
        target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayCheckOut'");
        view7f0900fc = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap calls
        // onPayCheckOut once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPayCheckOut();
            }
        });
    }

    @Override
    public void unbind()
    {
        // A local copy lets the fields be cleared through it after this.target has been reset.
        CloudPayActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the fields, so any later unbind hits the check above and
        // throws.
        this.target = null;

        target.layout_order_num = null;
        target.layout_order_amount = null;
        target.order_amount = null;
        target.order_ll = null;
        target.order_num_tv = null;
        target.order_amount_tv = null;
        target.layout_account_name = null;
        target.account_name_tv = null;

        // Removing the listener stops the button from keeping the anonymous listener alive, since
        // that listener captures target.
        view7f0900fc.setOnClickListener(null);

        view7f0900fc = null;

        // The base class clears its own bindings last, after this class has released everything it
        // set.
        super.unbind();
    }
}
