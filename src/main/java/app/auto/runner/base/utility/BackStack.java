/*
 * Keeps one BackStack per Activity in the static instances map, and map() prunes destroyed
 * Activities before returning the stack for the given one. setListening(true) adds an invisible
 * full-screen FrameLayout whose detachment from the window tears listening down, and registers a
 * broadcast receiver under stackTag that pushes job keys or pops on a "remove" action. sendTop()
 * broadcasts the top key without popping it, so a pop comes only from a later "remove" message.
 * jobKeys is static and shared by every instance.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.auto.AndroidInstance;
import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.FunCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 按 Activity 保存的回退动作栈
 */
public class BackStack extends AndroidInstance {
    /**
     * Keyed by Activity. An entry leaves the map on the next map() call once its Activity is
     * destroyed, or when its instance detaches or resets.
     */
    public static Map instances = new HashMap();
    /**
     * Static, so removeAllJobs on any instance unregisters and clears the keys of all Activities.
     */
    public static List jobKeys = new ArrayList();
    public String stackTag = "backstack";
    /**
     * Holds job keys as strings, and the top key is the one sendTop broadcasts.
     */
    public Stack stack = new Stack();
    public boolean listening;

    public BackStack() {
        listening = false;
    }

    private static BackStack getOrCreate(Activity activity) {
        // Activities that are gone, listening or not, leave the map.
        for (Iterator it = instances.keySet().iterator(); it.hasNext(); ) {
            if (((Activity) it.next()).isDestroyed()) {
                it.remove();
            }
        }
        // An Activity not yet in the map, or just pruned, gets a new instance built by
        // AndroidInstance.get.
        if (!instances.containsKey(activity)) {
            instances.put(activity, AndroidInstance.get(BackStack.class, activity));
        }
        return (BackStack) instances.get(activity);
    }

    private void applyListening(boolean listening) {
        if (listening) {
            // The empty overlay only serves to learn when the Activity's views leave the window,
            // and its detach callback is the cleanup hook.
            FrameLayout frameLayout = new FrameLayout(getContext());
            ((Activity) getContext()).addContentView(frameLayout, new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT
            ));
            frameLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View view) {

                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // Unregisters the stackTag receiver and clears all job keys, then drops this
                    // Activity's mapping and empties the stack, so a later map() builds a fresh
                    // instance.
                    setListening(false);
                    instances.remove(getContext());
                    reset();
                }
            });
            this.listening = true;
            BroadcastBuilder.build()
                .receive(stackTag, "", getContext(), new FunCallback(){
                    @Override
                    public void onCallback(Object v, Object data) {
                        super.onCallback(v, data);
                        // Each broadcast under stackTag carries a serializable "params" Map
                        // holding either a job key or a stack action.
                        Map params = (Map) ((Intent)data).getSerializableExtra("params");
                        String key = (String) params.get("backstack_job_key_callback");
                        String action = (String) params.get("backstack_stackaction");
                        // A non-empty job key wins, so a message carrying both a key and "remove"
                        // pushes and never pops. Example: A pushed, then B pushed, then "remove"
                        // leaves A on top.
                        if (!TextUtils.isEmpty(key)) {
                            stack.push(key);
                        } else if(!TextUtils.isEmpty(action)) {
                            if (action.equals("remove")) {
                                stack.pop();
                            }
                        }
                    }
                });
        } else {
            // Unregisters only when an earlier setListening(true) registered a receiver.
            if (this.listening) {
                BroadcastBuilder.remove(stackTag, getContext());
                removeAllJobs();
            }
        }
    }

    /**
     * 取出一个堆栈
     */
    public static BackStack map(Activity activity) {
        return getOrCreate(activity);
    }

    /**
     * 删除所有任务
     */
    public void removeAllJobs() {
        // Each key is unregistered by its string form as a broadcast tag before the list is
        // cleared.
        for(Object job: jobKeys) {
            BroadcastBuilder.remove(job.toString(), getContext());
        }
        jobKeys.clear();
    }

    /**
     * 获取堆栈
     */
    public Stack getStack() {
        return this.stack;
    }

    /**
     * 清空堆栈及本 Activity 的实例映射
     */
    public void reset() {
        // Clears the mapping for this Activity only, so the next map() call for it builds a fresh
        // instance and other Activities keep theirs.
        getStack().clear();
        instances.remove(getContext());
    }

    /**
     * 是否启动监听事件
     */
    public void setListening(boolean listening) {
        applyListening(listening);
    }

    /**
     * 发送栈顶事件
     */
    public boolean sendTop() {
        // On an empty stack nothing is sent and false is returned.
        if (!getStack().isEmpty()) {
            String key = (String) getStack().peek();
            // Broadcasts an action named by the top key. The key stays on the stack until a
            // "remove" message pops it.
            BroadcastBuilder.build()
                .sendAction(key, "", getContext(), null, BroadcastBuilder.Starttype.broadcast);
            return true;
        }
        return false;
    }
}
