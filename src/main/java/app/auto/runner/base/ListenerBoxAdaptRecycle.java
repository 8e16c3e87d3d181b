package app.auto.runner.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.Map;

/**
 * One listener instance serves several event kinds. Each event is forwarded to the binding stored
 * under that event's fixed key, and an event with no binding does nothing.
 */
public class ListenerBoxAdaptRecycle implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {


    /**
     * Keys are event slots (0 to 4), not list positions. A binding lands in the slot of its
     * column, its event; its row is the view.
     */
    public Map<Integer, BoxRecycleAdapter.ItemBinding> listenerMap = new HashMap<>();
    /**
     * Passed to every onBind as the position. The owner keeps it current, because the constructor
     * taking a binding never sets it.
     */
    public int index;

    public ListenerBoxAdaptRecycle(BoxRecycleAdapter adapter, BoxRecycleAdapter.ItemBinding binding) {

        // The binding's column decides which event it answers. Registering a second binding with
        // the same value replaces the first.
        this.listenerMap.put(binding.column, binding);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // key 4: text change binding
    @Override
    public void afterTextChanged(Editable editable) {
        if (this.listenerMap.containsKey(4)) {
            BoxRecycleAdapter.ItemBinding binding = this.listenerMap.get(4);

            binding.onBind(binding.getAdapter(), null, index,
                    this, editable);
        }

    }

    // key 3: checked change binding
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (this.listenerMap.containsKey(3)) {
            BoxRecycleAdapter.ItemBinding binding = this.listenerMap.get(3);

            binding.onBind(binding.getAdapter(), compoundButton, index, this,
                    null);
        }

    }

    // key 0: click binding
    @Override
    public void onClick(View view) {
        if (this.listenerMap.containsKey(0)) {
            BoxRecycleAdapter.ItemBinding binding = this.listenerMap.get(0);

            binding.onBind(binding.getAdapter(), view, index, this,
                    null);
        }
    }

    // key 1: long click binding
    @Override
    public boolean onLongClick(View view) {
        if (this.listenerMap.containsKey(1)) {
            BoxRecycleAdapter.ItemBinding binding = this.listenerMap.get(1);

            binding.onBind(binding.getAdapter(), view, index, this,
                    null);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    // key 2: touch binding
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppLog.infoWithTag("", "onTouch --------------- ");
        if (this.listenerMap.containsKey(2)) {
            BoxRecycleAdapter.ItemBinding binding = this.listenerMap.get(2);

            binding.onBind(binding.getAdapter(), view, index,
                    this, null);
        }
        // Returning false leaves the touch unconsumed, so the view's own click and long-click
        // handling still runs.
        return false;
    }

    /**
     * Copies the index and only the binding under key. If the source has no such key, null is
     * stored under it.
     */
    public ListenerBoxAdaptRecycle(ListenerBoxAdaptRecycle other, Integer key) {
        this.index = other.index;
        this.listenerMap.put(key, other.listenerMap.get(key));
    }
}
