/*
 * Lets the user pick a path: tapping sdpath starts the explorer action with CACHE_PATH set to the
 * edit field's text, and the explorer_out broadcast writes its output extra back into that field.
 * The receiver is registered in onCreate and removed in onDestroy, both keyed by the action name
 * and this activity.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

public class JsonPopHandlerActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_explorer);

        findViewById(R.id.sdpath).setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v)
                {
                    // An empty field falls back to the storage root that StoragePathUtil returns
                    // for this context as the starting folder.
                    if(TextUtils.isEmpty(((TextView)findViewById(R.id.edit)).getText())){
                        startActivity(new Intent("explorer").putExtra("CACHE_PATH", explorer.StoragePathUtil.getStorageRoot(v.getContext())));
                    }else{
                        startActivity(new Intent("explorer").putExtra("CACHE_PATH", ((TextView)(findViewById(R.id.edit))).getText().toString()));
                    }
                }
                
                
            });
        BroadcastBuilder 
            .build()
            .receive("explorer_out", "", this, new FunCallback()
            {

                @Override
                public void onCallback(Object context, Object intent)
                {
                    super.onCallback(context, intent);
                    String path=((Intent)intent).getStringExtra("output");
                    ((EditText)findViewById(R.id.edit)).setText(path);
                }
            });
        

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Must use the same action name and activity as the receive call so that the matching
        // registration is the one dropped.
        BroadcastBuilder
            .remove("explorer_out", this);
    }

    
}
