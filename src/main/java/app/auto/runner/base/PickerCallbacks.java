/*
 * Registers picker handlers by name and describes how to reach them. The constructor fills the
 * static callbacks map with one FunCallback per picker kind and maps "broadcast" to its start
 * type. For a tag such as <txt/>, getAction returns a serialized map whose front names the
 * callback key and whose type names the start type. The text and date handlers open a picker and
 * broadcast the result to the tag's back action. All three maps are static, so each new instance
 * replaces the callbacks, and the replacements use that instance's context.
 */
package app.auto.runner.base;

import android.content.Intent;
import android.text.TextUtils;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.widget.DatePicker;
import app.auto.runner.base.widget.TextPicker;
import convert.MapConverter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PickerCallbacks extends AndroidInstance
{

    /**
     * Keyed by the type value that actionMap entries carry, so "broadcast" resolves here.
     */
    public static Map startTypes=new HashMap();
    /**
     * Keyed by the front value of actionMap entries; each handler receives an Intent as its second
     * argument.
     */
    public static Map callbacks=new HashMap();
    /**
     * Built lazily by init on the first getAction call and then shared by every instance.
     */
    public static Map actionMap;

    public static Map getStartTypes() {
        return startTypes;
    }

    public static Map getCallbacks() {
        return callbacks;
    }

    /**
     * Each constructor call puts the same keys again, so the maps hold one handler per key, bound
     * to the last instance built.
     */
    public PickerCallbacks()
    {
        startTypes.put("broadcast", BroadcastBuilder.Starttype.broadcast);
        callbacks.put("numbercallback", new FunCallback()
        {

            @Override
            public void onCallback(Object context, Object intent)
            {
                
                super.onCallback(context, intent);
                Intent it=(Intent) intent;
                String value=it.getStringExtra("value");
                String title=it.getStringExtra("title");
                String max=it.getStringExtra("max");
                if(!TextUtils.isEmpty(max)){
                    Integer.parseInt(max);
                }
                String min=it.getStringExtra("min");
                if(!TextUtils.isEmpty(min)){
                    Integer.parseInt(min);
                }
            }


        });
        callbacks.put("timecallback", new FunCallback()
        {

            @Override
            public void onCallback(Object context, Object intent)
            {

                super.onCallback(context, intent);
                Intent it=(Intent) intent;
                String value=it.getStringExtra("value");
                String title=it.getStringExtra("title");

            }


        });
        callbacks.put("txtcallback", new FunCallback()
        {

            @Override
            public void onCallback(Object context, Object intent)
            {

                super.onCallback(context, intent);
                Intent it=(Intent) intent;
                String value=it.getStringExtra("value");
                String title=it.getStringExtra("title");
                // digits restricts which characters the picker accepts.
                String digits=it.getStringExtra("digits");

                TextPicker txtPicker=AndroidInstance.get(TextPicker.class, PickerCallbacks.this.getContext());

                // The first callback sends the text under rt with isok true; the second sends an
                // empty map, so a receiver on <txt/>back tells the two outcomes apart by whether
                // isok is present.
                txtPicker.setText(value).setAcceptedChars(digits).show(new FunCallback(){

                        @Override
                        public void onCallback(Object text, Object param)
                        {
                            super.onCallback(text, param);
                            BroadcastBuilder.build()
                                .sendAction("<txt/>back", PickerCallbacks.this.getContext(), MapBuilder.build().add("rt", text).add("isok", true), BroadcastBuilder.Starttype.broadcast);

                        }
                    }, new FunCallback()
                    {

                        @Override
                        public void onCallback(Object text, Object param)
                        {
                            super.onCallback(text, param);
                            BroadcastBuilder.build()
                                .sendAction("<txt/>back", PickerCallbacks.this.getContext(), MapBuilder.build(), BroadcastBuilder.Starttype.broadcast);
                        }
                    });
            }


        });
        callbacks.put("imagecallback", new FunCallback()
        {

            @Override
            public void onCallback(Object context, Object intent)
            {
                super.onCallback(context, intent);
                Intent it=(Intent) intent;
                String title=it.getStringExtra("title");

            }

        });
        callbacks.put("datecallback", new FunCallback()
        {

            @Override
            public void onCallback(Object context, Object intent)
            {
                super.onCallback(context, intent);
                Intent it=(Intent) intent;
                String value=it.getStringExtra("value");
                String title=it.getStringExtra("title");

                    DatePicker datePicker=AndroidInstance.get(DatePicker.class, PickerCallbacks.this.getContext());

                datePicker.showDatePicker(new FunCallback()
                    {

                        @Override
                        public void onCallback(Object date, Object param)
                        {
                            super.onCallback(date, param);
                            // The picked Date becomes text as four-digit year, two-digit month and
                            // two-digit day joined by hyphens, in the default locale and time
                            // zone.
                            String dateText=new SimpleDateFormat("yyyy-MM-dd").format((Date) date);
                            // The reply goes to <date/>back with the formatted text under rt and
                            // isok true.
                            BroadcastBuilder.build()
                                .sendAction("<date/>back", PickerCallbacks.this.getContext(), MapBuilder.build().add("rt", dateText).add("isok", true), BroadcastBuilder.Starttype.broadcast);
                        }
                    });

            }


        });

    }

    /**
     * Each entry's location repeats its own key, type is broadcast in all five, and front names
     * the constructor's callback, so <date/> pairs with datecallback; MapConverter turns each map
     * into text before it is stored. Calling init again replaces actionMap with a fresh map.
     */
    public void init(){
        actionMap=new HashMap();

        String act=MapConverter.toText(MapBuilder.build().add("location", "<image/>").add("type", "broadcast").add("front", "imagecallback").get());
        actionMap.put("<image/>",act);

        act=MapConverter.toText(MapBuilder.build().add("location", "<txt/>").add("type", "broadcast").add("front", "txtcallback").get());
        actionMap.put("<txt/>",act);

        act=MapConverter.toText(MapBuilder.build().add("location", "<date/>").add("type", "broadcast").add("front", "datecallback").get());
        actionMap.put("<date/>",act);

        act=MapConverter.toText(MapBuilder.build().add("location", "<number/>").add("type", "broadcast").add("front", "numbercallback").get());
        actionMap.put("<number/>",act);

        act=MapConverter.toText(MapBuilder.build().add("location", "<time/>").add("type", "broadcast").add("front", "timecallback").get());
        actionMap.put("<time/>",act);

    }

    /**
     * Builds actionMap on first use; a tag not among the five returns null.
     */
    public String getAction(String option){
        if(actionMap==null){
            init();
        }
        return (String)actionMap.get(option);
    }

}
