/*
 * Feeds a RecyclerView with mixed rows whose layout depends on each Input.DataBean's view_type
 * string. Type 0 is text, 1 is an image with a banner, 2 is a title with a sound toggle button,
 * and 3 is a grid tile with a title and banner. getItemViewType parses that string to choose the
 * layout in onCreateViewHolder, and onBindViewHolder parses it again to cast and fill the holder,
 * so both switches must stay in step. All audio rows share one MediaPlayer and one on/off flag
 * held by the adapter.
 */
package adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selbeno.R;

import java.util.List;

import model.Input;

public class CustomGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type constants equal the raw view_type numbers, which lets onBindViewHolder compare the
     * parsed string with them directly.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_AUDIO = 2;
    /**
     * Shared by all audio rows, this is true while mPlayer exists and is playing the looping
     * sound.
     */
    private boolean fabStateVolume = false;
    List<Input.DataBean> arrayList;
    Context mContext;
    MediaPlayer mPlayer;
    int total_types;

    public CustomGridViewAdapter(Context context, List<Input.DataBean> arrayList) {
        this.arrayList = arrayList;
        mContext = context;
        total_types = arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, and any value other than 0 to 3 reaches the default
        // branch, where no holder is built.
        switch (viewType) {
            case TYPE_TEXT:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_type, parent, false);
                holder = new TextTypeViewHolder(view1);
                break;
            case TYPE_IMAGE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_type, parent, false);
                holder = new ImageTypeViewHolder(view);
                break;
            case TYPE_AUDIO:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_type, parent, false);
                holder = new AudioTypeViewHolder(view2);
                break;

            case 3:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.four_grid_layout, parent, false);
                holder = new MenuTypeViewHolder(view3);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // view_type must be a numeric string, or Integer.parseInt throws NumberFormatException;
        // numbers outside 0 to 3 map to -1.
        switch (Integer.parseInt(arrayList.get(position).getView_type())) {
            case 0:
                return TYPE_TEXT;
            case 1:
                return TYPE_IMAGE;

            case 2:
                return TYPE_AUDIO;

            case 3:
                return 3;

            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Input.DataBean object = arrayList.get(position);
        // A null entry leaves the holder showing whatever it was last bound with.
        if (object != null) {
            switch (Integer.parseInt(object.getView_type())) {
                case TYPE_TEXT:
                    // The cast holds because the holder was created from the same view_type in
                    // onCreateViewHolder.
                    final TextTypeViewHolder gridItemHolder = (TextTypeViewHolder) holder;
                    gridItemHolder.txtType.setText(object.getTitle());
                    break;
                case TYPE_IMAGE:
                    ImageTypeViewHolder gridItemHolder1 = (ImageTypeViewHolder) holder;
                    gridItemHolder1.txtType.setText(object.getTitle());
                    Glide.with(mContext).load(object.getBanner_img()).into(gridItemHolder1.image);
                    break;

                case TYPE_AUDIO:
                    final AudioTypeViewHolder gridItemHolder2 = (AudioTypeViewHolder) holder;
                    gridItemHolder2.txtType.setText(object.getTitle());
                    gridItemHolder2.fab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turning sound off stops the player if it is playing, releases and
                            // drops it, and puts the volume icon back.
                            if (fabStateVolume) {
                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }
                                mPlayer.release();
                                mPlayer = null;
                                gridItemHolder2.fab.setImageResource(R.drawable.volume);
                                fabStateVolume = false;
                            } else {
                                // Turning sound on creates a new player for the raw sound
                                // resource, loops it and shows the mute icon. Because the flag
                                // lives on the adapter, the next press on any audio row turns this
                                // sound off.
                                mPlayer = MediaPlayer.create(mContext, R.raw.sound);
                                mPlayer.setLooping(true);
                                mPlayer.start();
                                gridItemHolder2.fab.setImageResource(R.drawable.mute);
                                fabStateVolume = true;
                            }
                        }
                    });
                    break;

                case 3:
                    MenuTypeViewHolder menuTypeViewHolder = (MenuTypeViewHolder) holder;
                    menuTypeViewHolder.tvFifthTitle.setText(object.getTitle());
                    // Grid tiles fill only the fifth title and image slot from the bean.
                    Glide.with(mContext).load(object.getBanner_img()).into(menuTypeViewHolder.ivFifth);

                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holder for view_type 2, holding the title text and the button that toggles the shared
     * player.
     */
    public static class AudioTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;
        FloatingActionButton fab;

        public AudioTypeViewHolder(View itemView) {
            super(itemView);
            txtType = (TextView) itemView.findViewById(R.id.type);
            fab = (FloatingActionButton) itemView.findViewById(R.id.fab);
        }
    }

    /**
     * Holder for view_type 1, holding the title over the banner image that Glide loads.
     */
    public static class ImageTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;
        ImageView image;

        public ImageTypeViewHolder(View itemView) {
            super(itemView);
            txtType = (TextView) itemView.findViewById(R.id.type);
            image = (ImageView) itemView.findViewById(R.id.background);
        }
    }

    /**
     * Holder for view_type 0, where only the title is filled during bind.
     */
    public static class TextTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;
        CardView cardView;

        public TextTypeViewHolder(View itemView) {
            super(itemView);
            txtType = (TextView) itemView.findViewById(R.id.type);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

    public static class MenuTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tvFirstTitle, tvSecondTitle, tvThirdTitle, tvFourthTitle, tvFifthTitle;
        ImageView ivFirst, ivSecond, ivThird, ivFourth;
        FloatingActionButton fab;
        ImageView ivFifth;

        /**
         * Only the fifth title, the fab and the fifth image are looked up from four_grid_layout.
         */
        public MenuTypeViewHolder(View itemView) {
            super(itemView);

            tvFifthTitle = (TextView) itemView.findViewById(R.id.tvFifthTitle);
            fab = (FloatingActionButton) itemView.findViewById(R.id.fab);
            ivFifth = (ImageView) itemView.findViewById(R.id.ivFifth);

        }
    }

}
