/*
 * Holds the views of the scene editor (layout activity_scene_edit): name, style, conditions with their match type, the tap-to-run row, tasks, valid time, save, cancel and delete.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.scene.R;

/**
 * Holds references to the root and twenty-two public views, twenty-one of them found under the
 * root; instances come only from bind, so every field is non-null and fixed once it returns.
 */
public final class ActivitySceneEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes its cast root for both, so parentLayout and getRoot()
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout layoutSceneName;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final LinearLayout layoutStyle;

  /**
   * Typed only as View, so callers get just View methods here unless they cast it themselves.
   */
  @NonNull
  public final View sceneColor;

  @NonNull
  public final ImageView sceneBg;

  @NonNull
  public final LinearLayout layoutSceneConditionType;

  @NonNull
  public final TextView tvSceneConditionType;

  @NonNull
  public final ImageView addCondition;

  /**
   * The SwipeLayout type comes from the base module; bind assigns the found view to this type, so
   * a view of another class with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final SwipeLayout layoutImmediateExecution;

  @NonNull
  public final TextView tvDeleteImmediateExecution;

  @NonNull
  public final LinearLayout bgAddCondition;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final ImageView addTask;

  @NonNull
  public final LinearLayout bgAddTask;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final LinearLayout layoutValidTime;

  @NonNull
  public final TextView sceneValidTime;

  @NonNull
  public final TextView delete;

  /**
   * Private and called only from bind, with twenty-three arguments. Many neighbours share a type
   * (cancel and save are both TextView, conditionRv and taskRv are both RecyclerView), so a
   * swapped argument would still compile; keep the parameters, the assignments and bind's argument
   * list in one order.
   */
  private ActivitySceneEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout, @NonNull RelativeLayout actionbar, @NonNull TextView cancel, @NonNull TextView save, @NonNull LinearLayout layoutSceneName, @NonNull TextView sceneName, @NonNull LinearLayout layoutStyle, @NonNull View sceneColor, @NonNull ImageView sceneBg, @NonNull LinearLayout layoutSceneConditionType, @NonNull TextView tvSceneConditionType, @NonNull ImageView addCondition, @NonNull SwipeLayout layoutImmediateExecution, @NonNull TextView tvDeleteImmediateExecution, @NonNull LinearLayout bgAddCondition, @NonNull RecyclerView conditionRv, @NonNull ImageView addTask, @NonNull LinearLayout bgAddTask, @NonNull RecyclerView taskRv, @NonNull LinearLayout layoutValidTime, @NonNull TextView sceneValidTime, @NonNull TextView delete) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.actionbar = actionbar;
    this.cancel = cancel;
    this.save = save;
    this.layoutSceneName = layoutSceneName;
    this.sceneName = sceneName;
    this.layoutStyle = layoutStyle;
    this.sceneColor = sceneColor;
    this.sceneBg = sceneBg;
    this.layoutSceneConditionType = layoutSceneConditionType;
    this.tvSceneConditionType = tvSceneConditionType;
    this.addCondition = addCondition;
    this.layoutImmediateExecution = layoutImmediateExecution;
    this.tvDeleteImmediateExecution = tvDeleteImmediateExecution;
    this.bgAddCondition = bgAddCondition;
    this.conditionRv = conditionRv;
    this.addTask = addTask;
    this.bgAddTask = bgAddTask;
    this.taskRv = taskRv;
    this.layoutValidTime = layoutValidTime;
    this.sceneValidTime = sceneValidTime;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout_ attributes without
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root is added only once, by the
    // branch below, while parent can still supply its layout params.
    View root = inflater.inflate(R.layout.activity_scene_edit, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used for parentLayout with no search, because findChildViewById looks
      // only below the root; this step cannot break, and the next step overwrites id before any
      // break can read it.
      id = R.id.parent_layout;
      // Throws ClassCastException at once if the root is not a LinearLayout, before any child is
      // searched.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // From here each step stores the id first, then searches and breaks on null, so after a
      // break id names the first missing view and later views go unsearched.
      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.layout_scene_name;
      LinearLayout layoutSceneName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneName == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.layout_style;
      LinearLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.scene_color;
      View sceneColor = ViewBindings.findChildViewById(rootView, id);
      if (sceneColor == null) {
        break missingId;
      }

      id = R.id.scene_bg;
      ImageView sceneBg = ViewBindings.findChildViewById(rootView, id);
      if (sceneBg == null) {
        break missingId;
      }

      id = R.id.layout_scene_condition_type;
      LinearLayout layoutSceneConditionType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneConditionType == null) {
        break missingId;
      }

      id = R.id.tv_scene_condition_type;
      TextView tvSceneConditionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneConditionType == null) {
        break missingId;
      }

      id = R.id.add_condition;
      ImageView addCondition = ViewBindings.findChildViewById(rootView, id);
      if (addCondition == null) {
        break missingId;
      }

      id = R.id.layout_immediate_execution;
      SwipeLayout layoutImmediateExecution = ViewBindings.findChildViewById(rootView, id);
      if (layoutImmediateExecution == null) {
        break missingId;
      }

      id = R.id.tv_delete_immediate_execution;
      TextView tvDeleteImmediateExecution = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteImmediateExecution == null) {
        break missingId;
      }

      id = R.id.bg_add_condition;
      LinearLayout bgAddCondition = ViewBindings.findChildViewById(rootView, id);
      if (bgAddCondition == null) {
        break missingId;
      }

      // Example: if the layout lacked condition_rv, the steps up to bg_add_condition succeed, id
      // becomes R.id.condition_rv, the null result breaks out, and the exception names
      // condition_rv; add_task and everything after it are never searched.
      id = R.id.condition_rv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.add_task;
      ImageView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.bg_add_task;
      LinearLayout bgAddTask = ViewBindings.findChildViewById(rootView, id);
      if (bgAddTask == null) {
        break missingId;
      }

      id = R.id.task_rv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.layout_valid_time;
      LinearLayout layoutValidTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidTime == null) {
        break missingId;
      }

      id = R.id.scene_valid_time;
      TextView sceneValidTime = ViewBindings.findChildViewById(rootView, id);
      if (sceneValidTime == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached only when all twenty-one searches found a view; rootView goes in twice, once as
      // the root and once as parentLayout.
      return new ActivitySceneEditBinding((LinearLayout) rootView, parentLayout, actionbar, cancel, save, layoutSceneName, sceneName, layoutStyle, sceneColor, sceneBg, layoutSceneConditionType, tvSceneConditionType, addCondition, layoutImmediateExecution, tvDeleteImmediateExecution, bgAddCondition, conditionRv, addTask, bgAddTask, taskRv, layoutValidTime, sceneValidTime, delete);
    }
    // Because every step sets id before searching, the name looked up here is always the failing
    // view's, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException naming the resource, so no binding
    // with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
