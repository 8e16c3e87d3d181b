/*
 * One object is installed as click, long-click, touch, checked-change and text listener on a view
 * and forwards each event to the MapAdapter.Listener stored for that event type, along with the
 * view, the stored position and the box itself. The position is shared by all events, so
 * setPosition must be called whenever the box is bound to a row, or events report the earlier row.
 * Each event type holds one listener; adding another of the same type replaces it.
 */
package app.auto.runner.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.Map;

public class ListenerBox implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher
{
 
    public MapAdapter adapter;
 
    public int position;
 
    public Map<Integer, MapAdapter.Listener> listeners=new HashMap<>();
 
    public ListenerBox(MapAdapter adapter, MapAdapter.Listener listener)
    {
        this.adapter = adapter;
        listeners.put(listener.getEventType(), listener);
    }
 
    /**
     * Copies position and adapter but only the listener under key, giving a box that answers to a
     * single event type.
     */
    public ListenerBox(ListenerBox listenerBox, Integer key)
    {
        this.position=listenerBox.position;
        this.adapter=listenerBox.adapter;
        listeners.put(key, listenerBox.listeners.get(key));
    }

    public void addListener(MapAdapter.Listener listener)
    {
        listeners.put(listener.getEventType(), listener);
    }

    public ListenerBox setPosition(int position)
    {
        this.position = position;
        return this;
    }

    public ListenerBox setAdapter(MapAdapter adapter)
    {
        this.adapter = adapter;
        return this;
    }

    @Override
    public void onClick(View v)
    {
        if (listeners.containsKey(MapAdapter.Listener.EVENT_CLICK))
        {
            MapAdapter.Listener listener=listeners.get(MapAdapter.Listener.EVENT_CLICK);
            // The listener's own adapter is passed, not this box's adapter field, so setAdapter
            // does not change what listeners receive.
            listener.onBind(listener.getAdapter(), v, position, this, null);
        }
    }

    @Override
    public boolean onLongClick(View v)
    {
        if (listeners.containsKey(MapAdapter.Listener.EVENT_LONGCLICK))
        {
            MapAdapter.Listener listener=listeners.get(MapAdapter.Listener.EVENT_LONGCLICK);
            listener.onBind(listener.getAdapter(), v, position, this, null);
        }
        // Returning false leaves the long press unconsumed, so the view can still deliver a click
        // when it is released.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Goes to the log on every touch event whenever AppLog.level is 2 or less.
        AppLog.infoWithTag("","onTouch --------------- ");
        if (listeners.containsKey(MapAdapter.Listener.EVENT_TOUCH))
        {
            MapAdapter.Listener listener=listeners.get(MapAdapter.Listener.EVENT_TOUCH);
            listener.onBind(listener.getAdapter(), v, position, this, null);
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (listeners.containsKey(MapAdapter.Listener.EVENT_CHECKED_CHANGED))
        {
            MapAdapter.Listener listener=listeners.get(MapAdapter.Listener.EVENT_CHECKED_CHANGED);
            listener.onBind(listener.getAdapter(), buttonView, position, this, null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    { 
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
 
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if (listeners.containsKey(MapAdapter.Listener.EVENT_TEXT_CHANGED))
        {
            MapAdapter.Listener listener=listeners.get(MapAdapter.Listener.EVENT_TEXT_CHANGED);
            listener.onBind(listener.getAdapter(), null, position, this, editable);
        }
    }

}
