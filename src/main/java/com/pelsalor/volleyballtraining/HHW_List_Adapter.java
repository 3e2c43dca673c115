/*
 * Backs a list view with three parallel lists of video ids, titles and descriptions, all read at
 * the same index for each row. getView reuses a recycled row when it gets one. It starts the row's
 * thumbnail view with the key from HHW_Video_play, which loads that row's video id, and then fills
 * the title and description text views.
 */
package com.pelsalor.volleyballtraining;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;

/**
 * One row per fetched video: its thumbnail, title and description.
 */
public class HHW_List_Adapter extends BaseAdapter {
    Context context;
    /**
     * These are parallel lists: entry i of each belongs to row i, so each list needs at least as
     * many entries as TitleList has.
     */
    ArrayList<String> video_list_path, TitleList, Desc_List;

    public HHW_List_Adapter(Context context, ArrayList<String> video_list_path, ArrayList<String> TitleList, ArrayList<String> Desc_List) {
        this.context = context;
        this.video_list_path = video_list_path;
        this.TitleList = TitleList;
        this.Desc_List = Desc_List;
    }

    @Override
    public int getCount() {
        // The row count comes from TitleList alone, so a shorter id or description list makes
        // getView throw for the extra rows.
        return TitleList.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the row's video id, not its title.
        return video_list_path.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.hhw_list_item, parent, false);
        ((YouTubeThumbnailView) row.findViewById(R.id.thumbnail)).initialize(HHW_Video_play.DEVELOPER_KEY,
                new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
                        // position is final and captured, so the callback loads the id of the row
                        // this view was bound for.
                        loader.setVideo(video_list_path.get(position));
                    }
                });
        ((TextView) row.findViewById(R.id.title)).setText(TitleList.get(position));
        ((TextView) row.findViewById(R.id.desc)).setText(Desc_List.get(position));
        return row;
    }
}
