/*
 * Shows one channel's title and description. onCreate wires the play button to TVPlayActivity. If
 * a network is up, it then starts SingleChannel with the channel URL plus the "Id" extra. The body
 * is fetched on a background thread, and onPostExecute parses it on the main thread, filling the
 * views or showing a no-data toast. Without a network only a connection toast appears, and the
 * progress bar keeps showing.
 */
package com.mivitec.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.item.ItemChannel;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleChannelActivity extends Activity {
    ProgressBar mProgressBar;
    TextView txtTitle, txtDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_channel);
        mProgressBar = findViewById(R.id.progressBar);
        txtTitle = findViewById(R.id.text_title);
        txtDesc = findViewById(R.id.text_desc);
        findViewById(R.id.button_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SingleChannelActivity.this, TVPlayActivity.class));
            }
        });

        if (JsonUtils.isNetworkAvailable(this)) {
            // A missing "Id" extra is concatenated as the text "null", so the request still goes
            // out.
            new SingleChannel().execute(Constant.SINGLE_CHANNEL_URL + getIntent().getStringExtra("Id"));
        } else {
            Toast.makeText(this, R.string.conne_msg1, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An inner class, so onPostExecute can reach the activity's views and use the activity for
     * toasts.
     */
    private class SingleChannel extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ItemChannel objBean = null;
            // null means the request failed and "" means an empty body; both skip parsing and
            // reach the no-data toast.
            if (result != null && result.length() > 0) {
                try {
                    // Expects {"LIVETV":[...]}; getJSONArray throws JSONException when the key is
                    // missing or is not an array, and that leaves objBean null.
                    JSONArray mChannel = new JSONObject(result).getJSONArray("LIVETV");
                    // Each element replaces objBean, so with several entries the last one is
                    // shown; an empty array leaves objBean null.
                    for (int i = 0; i < mChannel.length(); i++) {
                        JSONObject objJson = mChannel.getJSONObject(i);
                        objBean = new ItemChannel();
                        objBean.setChannelName(objJson.getString("channel_title"));
                        // If channel_desc is missing, getString throws after objBean was created,
                        // so the screen still shows the name with an unset description.
                        objBean.setDescription(objJson.getString("channel_desc"));
                    }
                } catch (JSONException e) {
                    // The exception is only printed; control continues to the null check below.
                    e.printStackTrace();
                }
            }
            // An empty answer, or one without that channel, shows only a toast.
            if (objBean == null) {
                Toast.makeText(SingleChannelActivity.this, R.string.nodata, Toast.LENGTH_LONG).show();
            } else {
                // The progress bar is hidden only on success; after the toast it stays visible.
                mProgressBar.setVisibility(View.GONE);
                txtTitle.setText(objBean.getChannelName());
                txtDesc.setText(objBean.getDescription());
            }
        }
    }
}
