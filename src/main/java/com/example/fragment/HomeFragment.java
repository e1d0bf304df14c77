/*
 * Loads the home screen's data once for each created view. onCreateView sets up a sideways
 * category strip and a three-column featured grid, then, if a network is available, starts the
 * Home task on the home URL. Home hides the content behind a progress bar and fetches the JSON
 * text off the main thread. Back on the main thread it parses that text into the channel and
 * category lists held in the fragment's fields. setResult then swaps the progress bar for the
 * content and binds adapters over those lists, so the lists must be filled before it runs.
 */
package com.example.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adapter.CategoryAdapter;
import com.example.adapter.ChannelAdapter;
import com.example.item.ItemCategory;
import com.example.item.ItemChannel;
import com.example.util.Constant;
import com.example.util.ItemOffsetDecoration;
import com.example.util.JsonUtils;
import com.google.android.gms.ads.InterstitialAd;
import com.mivitec.tv.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment{
    ScrollView mScrollView;
    ProgressBar mProgressBar;
    RecyclerView mFeaturedView, mCatView;
    CategoryAdapter CatAdapter;
    ArrayList<ItemChannel> mLatestList, mFeaturedList;
    ArrayList<ItemCategory> mCatItem;
    ChannelAdapter mLatestAdapter, mFeaturedAdapter;
    TextView txtLatest, txtFeatured;
    Button btnLatest, btnFeatured;
    private static InterstitialAd interstitialAd;
    private static com.facebook.ads.InterstitialAd interstitialFb;
    private FragmentManager fragmentManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        mScrollView=rootView.findViewById(R.id.scrollView);
        mProgressBar=rootView.findViewById(R.id.progressBar);

        mCatView=rootView.findViewById(R.id.rv_category);
        mFeaturedView=rootView.findViewById(R.id.rv_featured);

        // The lists are made fresh for each new view, so a recreated view starts empty and the
        // task only ever appends to them.
        mLatestList = new ArrayList<>();
        mFeaturedList = new ArrayList<>();
        mCatItem = new ArrayList<>();
        fragmentManager = getActivity().getSupportFragmentManager();

        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        mCatView.setHasFixedSize(false);

        // Categories scroll sideways in one row, and passing false keeps the first item at the
        // left edge.
        mCatView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Each list gets its own decoration object, and both are built from the same item_offset
        // dimension.
        ItemOffsetDecoration itemDecoration2 = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        mCatView.addItemDecoration(itemDecoration2);

        // Fixed size tells RecyclerView that adapter changes do not change its own size, and the
        // category strip opts out of this.
        mFeaturedView.setHasFixedSize(true);
        // Three spans per row, so seven featured channels fill rows of three, three and one.
        mFeaturedView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mFeaturedView.addItemDecoration(itemDecoration);

        // Without a network the task never starts and the toast is the only feedback, so the lists
        // stay empty with no adapters set.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new Home().execute(Constant.HOME_URL);
        } else {
            showToast(getString(R.string.conne_msg1));
        }
        return rootView;
    }

    private class Home extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }


        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread, and a null or empty return is treated as no data in
            // onPostExecute.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A screen left before the answer came has nothing to show it on.
            if (!isAdded()) return;

            // On no data setResult is not called, so the progress bar stays visible and the scroll
            // view stays hidden.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.nodata));
            } else {

                try {
                    JSONObject mJson = new JSONObject(result);
                    // getJSONObject and getJSONArray throw when a key is missing, which ends
                    // parsing at that point. For example, a missing "category" array leaves the
                    // latest channels filled but the categories and featured channels empty.
                    JSONObject mainJson = mJson.getJSONObject("LIVETV");

                    // Slider entries are only read, not used
                    JSONArray mSlider = mainJson.getJSONArray("slider_list");
                    for (int i = 0; i < mSlider.length(); i++) {
                        mSlider.getJSONObject(i);
                    }

                    JSONArray mLatest = mainJson.getJSONArray("latest_channels");
                    for (int i = 0; i < mLatest.length(); i++) {
                        JSONObject objJson = mLatest.getJSONObject(i);
                        ItemChannel objItem = new ItemChannel();
                        // Only id, title and thumbnail are read for each channel, so the other
                        // ItemChannel fields keep their defaults.
                        objItem.setId(objJson.getInt("id"));
                        objItem.setChannelName(objJson.getString("channel_title"));
                        objItem.setImage(objJson.getString("channel_thumbnail"));
                        mLatestList.add(objItem);
                    }

                    JSONArray mCategory = mainJson.getJSONArray("category");
                    for (int i = 0; i < mCategory.length(); i++) {
                        JSONObject objJsonCat = mCategory.getJSONObject(i);
                        ItemCategory objItem = new ItemCategory();
                        objItem.setCategoryId(objJsonCat.getInt("cid"));
                        objItem.setCategoryName(objJsonCat.getString("category_name"));
                        objItem.setCategoryImage(objJsonCat.getString("category_image"));
                        mCatItem.add(objItem);
                    }

                    JSONArray mFeatured = mainJson.getJSONArray("featured_channels");
                    for (int i = 0; i < mFeatured.length(); i++) {
                        JSONObject objJsonFeature = mFeatured.getJSONObject(i);
                        ItemChannel objItem = new ItemChannel();
                        objItem.setId(objJsonFeature.getInt("id"));
                        objItem.setChannelName(objJsonFeature.getString("channel_title"));
                        objItem.setImage(objJsonFeature.getString("channel_thumbnail"));
                        mFeaturedList.add(objItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse error too, so the screen shows whatever was added before the
                // exception.
                setResult();

            }


        }
    }

    /**
     * Must run on the main thread after parsing, since the adapters are handed the fragment's list
     * fields as they stand at that moment.
     */
    private void setResult() {

        mProgressBar.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);

        mLatestAdapter = new ChannelAdapter(getActivity(), mLatestList);
        mFeaturedAdapter = new ChannelAdapter(getActivity(), mFeaturedList);

        mFeaturedView.setAdapter(mFeaturedAdapter);

        CatAdapter = new CategoryAdapter(getActivity(), mCatItem);
        mCatView.setAdapter(CatAdapter);

    }

    /**
     * Uses getActivity(), so it needs the fragment attached, which holds in onCreateView and
     * behind the isAdded check in onPostExecute.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
