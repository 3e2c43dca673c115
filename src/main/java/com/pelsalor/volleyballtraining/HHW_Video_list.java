/*
 * Shows a list of training videos. A background task asks the YouTube Data API for the snippet of
 * each id in video_name_str, one request per id, and collects id, title and description into three
 * parallel lists. When the task ends, those lists feed HHW_List_Adapter. Tapping a row starts
 * HHW_Video_play with that row's id. The lists are filled only on the worker thread and handed to
 * the adapter only in onPostExecute, so an id gets a row only if its request returned JSON that
 * parsed and held at least one item. An interstitial ad loads on create and is shown, if ready,
 * when the user leaves with back.
 */
package com.pelsalor.volleyballtraining;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHW_Video_list extends Activity {
    public static final int RECOVER_REQUEST = 1;
    /**
     * TitleList, Desc_List and video_list_path grow together, with one entry each per fetched
     * item, so a single index names the same row in all three.
     */
    ArrayList<String> TitleList;
    ArrayList<String> Desc_List;
    private YouTubePlayerView youTubeView;
    private YouTubeThumbnailLoader youTubeThumbnailLoader;
    private YouTubeThumbnailView youTubeThumbnailView;
    /*video name*/
    public String video_name_str[] = new String[]{"IS1ndC6RIlQ", "Z-Sy0GoqlQM",
            "tyoHG0ddG2c", "4hovKGREkSw",
            "XO3jjC3muok", "WuDH622yAlk",
            "dubAgQkEyZw", "0fTrIs6Rnc0",
            "tEq1S-uPS_I", "GGYlq9jAJ6g",
            "XshLMHVS83o", "ElKuGka1DMY",
            "rJQT1H5T-UE", "nJOHC6WAWlQ",
            "l6j0cFIEoBM", "t9Hnh6ajJCM",
            "Y3wDIEBcMrc", "8jNqjKe42GM",
            "7MIya1Id0es", "uoszCbrT7H4",
            "83yrvag0QJM", "sWbsKgVXtM0",
            "R6z778VuroQ", "M59NuiJD1RA",
            "uoszCbrT7H4", "MHSBTWezcyo",
            "Dd13w6vOOfw","TPEHrvwwJV0",
            "VAsVEaACrpY","DMeQC_iubUU"};
    String str_name;
    /**
     * Holds ids in row order. An id can appear more than once, since it is added once for every
     * item its response holds, and uoszCbrT7H4 is listed twice in video_name_str.
     */
    ArrayList<String> video_list_path = new ArrayList<String>();
    ListView list;
    ImageView Back;
    InterstitialAd entryInterstitialAd;
    private ProgressDialog pDialog;
    /**
     * Reassigned on each pass of the request loop, so after the task it holds the request for the
     * last id.
     */
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhw_video_list);

        /*Entry intertial ads code*/
        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        entryInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView banAdView = findViewById(R.id.adView);
        banAdView.loadAd(new AdRequest.Builder().build());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Created before the task starts so that the worker thread has lists to add to.
        TitleList=new ArrayList<String>();
        Desc_List=new ArrayList<String>();

        Back = findViewById(R.id.btn_back);
        list = findViewById(R.id.listView);

        // The list has no adapter until onPostExecute, so no rows appear until every id has been
        // requested.
        new GetVideos().execute();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes video_list_path, which holds an id for each fetched title and
                // description, in the same order.
                String item = video_list_path.get(position);

                Intent i = new Intent(HHW_Video_list.this, HHW_Video_play.class);
                // The id travels to the player under the key "value1".
                i.putExtra("value1", item);
                startActivity(i);
            }
        });

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity, then shows the interstitial only if it has already loaded; an ad
        // that is still loading is not waited for.
        finish();
        /*Exit intertial ads code*/
        if (entryInterstitialAd.isLoaded()) {
            entryInterstitialAd.show();
        }
    }

    private class GetVideos extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            pDialog = new ProgressDialog(HHW_Video_list.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // One HTTP request per id, made one after another, so the wait grows with the 30
            // entries in the array.
            for(int j=0;j<video_name_str.length;j++){
                // The id is appended to the query without encoding; part asks for snippet and
                // contentDetails, though only the snippet is read below.
                url = "https://www.googleapis.com/youtube/v3/videos?key=YOUR_YOUTUBE_API_KEY&part=snippet,contentDetails&id="+video_name_str[j];
                HHW_HttpHandler sh = new HHW_HttpHandler();
                String jsonStr = sh.makeServiceCall(url);

                // A null response skips this id, so no row is added for it.
                if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // Getting JSON Array node
                        JSONArray items = jsonObj.getJSONArray("items");

                        // looping through all items
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject c = items.getJSONObject(i);
                            JSONObject snippet=c.getJSONObject("snippet");
                            String title = snippet.getString("title");
                            String desc = snippet.getString("description");
                            Log.e("title",title);
                            // All three adds run together for each item, keeping the lists the
                            // same length. If getString throws first, nothing for that item is
                            // added.
                            video_list_path.add(video_name_str[j]);
                            TitleList.add(title);
                            Desc_List.add(desc);
                        }

                    } catch (final JSONException e) {

                         // Toasts must be shown on the UI thread because doInBackground runs on a
                         // worker. Rows already added from this response stay, and the loop moves
                         // on to the next id.
                         runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(),
                                        "Json parsing error: " + e.getMessage(),
                                        Toast.LENGTH_LONG)
                                        .show();
                            }
                        });

                    }
                } else {
                    // A null response also just posts a toast; the loop continues with the next
                    // id.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "Couldn't get json from server. Check LogCat for possible errors!",
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    });

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The isShowing guard avoids dismissing a dialog that is no longer shown.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // Built once, after all requests. If every request failed, the lists are empty and the
            // view shows no rows.
            HHW_List_Adapter adapter = new HHW_List_Adapter(getApplicationContext(), video_list_path,TitleList,Desc_List);
            list.setAdapter(adapter);
        }

    }
}
