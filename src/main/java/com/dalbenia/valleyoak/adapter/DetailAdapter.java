/*
 * Binds a list of attached files to rows that each show one of three cards: a video card with a
 * still frame and an inline ExoPlayer, an image card, or a file card with a type icon. During
 * getView each item model is handed references to its row's views. The click handlers, the inline
 * player switch and the background download task then reach those views through the model, and
 * they find the current item through each view's tag, which is reset to the row's position on
 * every bind. A file counts as downloaded when a file with the item's name exists under the
 * storage directory, a fixed folder and the from segment, and that check decides between opening
 * the local copy and downloading it. One non-cancelable dialog plays local audio files, using a
 * MediaPlayer, a seek bar and a runnable that polls every 100 ms.
 */
package com.dalbenia.valleyoak.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.folioreader.FolioReader;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalbenia.valleyoak.R;
import com.dalbenia.valleyoak.activity.PdfViewActivity;
import com.dalbenia.valleyoak.model.FilePathModelClass;
import com.dalbenia.valleyoak.utils.ConvolutionMatrix;
import com.dalbenia.valleyoak.utils.Filename;
import com.dalbenia.valleyoak.utils.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DetailAdapter extends BaseAdapter {
    public static final String TAG = DetailAdapter.class.getName();
    public LayoutInflater inflater;
    public Context mContext;
    /**
     * Position of the row bound most recently. getView copies it into every clickable view's tag,
     * and the handlers read that tag instead of this field, because this field changes on every
     * bind.
     */
    int pos;
    /**
     * Folder segment below the storage directory where this list's files are looked up and saved.
     * Every path built in this class puts it between the fixed folder and the file name.
     */
    String from;
    /**
     * Replaced by the constructor argument. getCount treats a null list as empty, but getView, the
     * handlers and the download task index it directly.
     */
    ArrayList<FilePathModelClass> mFilePathList = new ArrayList<>();
    Typeface fontRoboto;
    /**
     * Built once in the constructor and reused for every audio file, so each open only changes its
     * title and its player.
     */
    private Dialog mAudioPlayDialog;
    private ImageView mCloseAudio;
    private ImageView mPlayAudio;
    private ImageView mPauseAudio;
    private TextView mAudioFileName;
    Activity activity;
    private SeekBar mSBar;
    /**
     * Current audio player. Each audio open creates a new one, and the close button stops,
     * releases and nulls it, which is why UpdateTime and the seek listener check for null.
     */
    private MediaPlayer mPlayer;
    /**
     * Playback position and duration in milliseconds, as MediaPlayer reports them. They also
     * become the seek bar's progress and maximum.
     */
    private int sTime = 0;
    private int eTime = 0;

    /**
     * Bound to the Looper of the thread that constructs the adapter, so UpdateTime runs on that
     * thread and updates the seek bar there.
     */
    private Handler hdlr = new Handler();

    public DetailAdapter(Context context, Activity mActivity, ArrayList<FilePathModelClass> filePathList, String from) {
        this.mContext = context;
        this.activity = mActivity;
        this.from = from;
        this.mFilePathList = filePathList;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fontRoboto = Typeface.createFromAsset(mContext.getAssets(), "Roboto-Regular.ttf");
        // Must run after activity is assigned, because the dialog is created with activity as its
        // owner.
        createAudioDialog();
    }

    private void createAudioDialog() {
        mAudioPlayDialog = new Dialog(activity);
        mAudioPlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAudioPlayDialog.setContentView(R.layout.dialog_audio_play);
        // Back presses and outside taps do not dismiss the dialog, so the close button is the way
        // that stops and releases the player.
        mAudioPlayDialog.setCancelable(false);

        mAudioFileName = mAudioPlayDialog.findViewById(R.id.txv_file_name);

        mPlayAudio = mAudioPlayDialog.findViewById(R.id.btn_play);
        mPauseAudio = mAudioPlayDialog.findViewById(R.id.btn_pause);
        mCloseAudio = mAudioPlayDialog.findViewById(R.id.img_close);
        mSBar = mAudioPlayDialog.findViewById(R.id.sbar);


        mCloseAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping and releasing free the player. Nulling it makes UpdateTime stop posting
                // itself and the seek listener skip seeking.
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
                if (mAudioPlayDialog != null && mAudioPlayDialog.isShowing()) {
                    mAudioPlayDialog.dismiss();

                }
            }
        });
        mPlayAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resumes from the paused position: startPlayer calls start on the existing,
                // already prepared player and restarts the polling.
                startPlayer();

            }
        });
        mPauseAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing ends UpdateTime's loop, because it posts itself again only while
                // isPlaying is true.
                mPlayer.pause();

                mPauseAudio.setVisibility(View.GONE);
                mPlayAudio.setVisibility(View.VISIBLE);

            }
        });
        mSBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag made while paused is passed on too, so play resumes from there.
                if (mPlayer != null) {
                    mPlayer.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });
    }


    /**
     * Copies the player position into the seek bar every 100 ms while playback runs. For example,
     * at 45000 ms of a 180000 ms track the bar shows a quarter. Once playback is paused, finished
     * or released it stops posting itself, and startPlayer posts it again.
     */
    private Runnable UpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                sTime = mPlayer.getCurrentPosition();
                mSBar.setProgress(sTime);
                hdlr.postDelayed(this, 100);
            }

        }
    };

    /**
     * Start Play Audio
     */


    private void startPlayer() {

        // Requires a prepared mPlayer. Both callers prepare it synchronously just before calling,
        // and the play button reaches it only after an earlier start followed by a pause.
        mPlayer.start();
        eTime = mPlayer.getDuration();
        sTime = mPlayer.getCurrentPosition();

        // Duration and position are both in milliseconds, so one bar unit equals one millisecond
        // and a dragged progress value can go straight to seekTo.
        mSBar.setMax(eTime);
        mSBar.setProgress(sTime);
        // Restarts the polling loop, which stops posting itself whenever playback is not running.
        hdlr.postDelayed(UpdateTime, 100);
        mPauseAudio.setVisibility(View.VISIBLE);
        mPlayAudio.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        return mFilePathList == null ? 0 : mFilePathList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a row and wires its listeners only when no recycled view is passed in. On every
     * call it then re-tags the views with the position and shows the card that fits the URL's
     * extension. The listeners are created once per row, not once per item, so they must read the
     * position from the view's tag, which this method refreshes on each bind.
     */
    @Override
    public View getView(final int position, View rowview, ViewGroup parent) {
        pos = position;
        ViewHolder viewHolder = null;
        if (rowview == null) {
            viewHolder = new ViewHolder();

            rowview = inflater.inflate(R.layout.list_item_detail_diary, null);
            viewHolder.mFileCV = rowview.findViewById(R.id.cv_files);
            viewHolder.mImgCV = rowview.findViewById(R.id.cv_images);
            viewHolder.mVideoCV = rowview.findViewById(R.id.cv_videos);
            viewHolder.mFileIcon = rowview.findViewById(R.id.img_file_icon);
            viewHolder.mFileDownload = rowview.findViewById(R.id.img_file_download);
            viewHolder.mImg = rowview.findViewById(R.id.img);
            viewHolder.mImgDownload = rowview.findViewById(R.id.img_download);
            viewHolder.mVideoImg = rowview.findViewById(R.id.img_video);
            viewHolder.mPlay = rowview.findViewById(R.id.img_play);
            viewHolder.mFilePB = rowview.findViewById(R.id.pb_file);
            viewHolder.mImgPB = rowview.findViewById(R.id.pb_img);
            viewHolder.mFileName = rowview.findViewById(R.id.txv_file_name);
            viewHolder.mVV = rowview.findViewById(R.id.vv);
            viewHolder.simpleExoPlayerView = rowview.findViewById(R.id.exoplayer);
            // Tapping the image card does the same as its download button: it opens the local copy
            // if present and otherwise starts a download.
            viewHolder.mImgCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadFiles(view);
                }
            });
            viewHolder.mFileDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    downloadFiles(view);
                }
            });
            viewHolder.mImgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadFiles(view);
                }
            });
            // Tapping the file card itself goes through viewFiles, which opens PDFs and EPUBs by
            // URL and other types locally. The download icon on the same card goes through
            // downloadFiles instead.
            viewHolder.mFileCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    viewFiles(view);
                }
            });


            viewHolder.mPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // First stops every other inline player and restores its still frame and play
                    // button, so only one video plays at a time. Items without a player view have
                    // never been bound to a video row and are skipped.
                    for (FilePathModelClass fpmc : mFilePathList
                    ) {
                        if (fpmc.getPlayerView() != null) {

                            if (fpmc.getPlayerView().getPlayer() != null) {
                                fpmc.getPlayerView().getPlayer().stop();
                            }
                            fpmc.getDownloadImage().setVisibility(View.VISIBLE);
                            fpmc.getImage().setVisibility(View.VISIBLE);
                            fpmc.getVideoView().setVisibility(View.GONE);
                            fpmc.getPlayerView().setVisibility(View.GONE);
                        }
                    }
                    // The tag set in getView holds the row's current position as an Integer, so
                    // toString followed by parseInt gives the position back.
                    int position = Integer.parseInt(view.getTag().toString().trim());
                    FilePathModelClass fpmc = mFilePathList.get(position);
                    String url = fpmc.getFilePath();

                    // Swaps this row's thumbnail and play button for the ExoPlayer view. The
                    // VideoView stays hidden in both states.
                    fpmc.getDownloadImage().setVisibility(View.GONE);
                    fpmc.getImage().setVisibility(View.GONE);
                    fpmc.getVideoView().setVisibility(View.GONE);
                    fpmc.getPlayerView().setVisibility(View.VISIBLE);

                    // Create a default TrackSelector
                    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                    DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                    // Each tap builds a new player. The loop above finds earlier players through
                    // the player views they were attached to.
                    SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);

                    // With a null URL the player view is shown, but no player or source is
                    // attached to it.
                    if (url != null) {
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                                Util.getUserAgent(mContext, "ORCHIDS"));
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        Uri uri = Uri.parse(url);
                        // Reads the file progressively from the URI through the data source
                        // factory. The two null arguments give no event handler and no error
                        // listener.
                        ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri,
                                dataSourceFactory, extractorsFactory, null, null);

                        // The player is attached to the view before prepare, so the first rendered
                        // frames appear in this row.
                        fpmc.getPlayerView().setPlayer(player);
                        player.prepare(mediaSource);
                        // REPEAT_MODE_ONE loops the clip, and playWhenReady starts playback as
                        // soon as enough has buffered.
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                        player.setPlayWhenReady(true);
                    }


                }
            });

            // Keeping the holder in the row's tag lets a recycled row skip inflation and the
            // findViewById lookups.
            rowview.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) rowview.getTag();
        }
        // These tags are reset on every bind, recycled or not, because the listeners above were
        // built for whichever item used this row first.
        viewHolder.mImgCV.setTag(pos);
        viewHolder.mFileDownload.setTag(pos);
        viewHolder.mImgDownload.setTag(pos);
        viewHolder.mFileCV.setTag(pos);
        viewHolder.mPlay.setTag(pos);
        viewHolder.mVV.setTag(pos);
        viewHolder.mVideoCV.setTag(pos);
        FilePathModelClass fpmc = mFilePathList.get(pos);
        String url = fpmc.getFilePath();
        // The extension comes from the URL, not from the stored file name, and it alone chooses
        // the card.
        String ext = new Filename(url, '/', '.').extension();

        String fileName = fpmc.getFileName();
        // A name without a dot gets the URL's extension; for example, notes with the extension pdf
        // becomes notes.pdf. downloadFiles, viewFiles, openFile and the download task apply the
        // same rule, so every lookup and save uses one path.
        if (!fileName.contains(".")) {
            fileName = fileName + "." + ext;
        }
        // Whether this local file exists decides the downloaded state here; the item's downloaded
        // flag is not read.
        File file = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/" + from + "/" + fileName);

        // Clearing both image views keeps a recycled row from showing the previous item's picture
        // or icon until the new one loads.
        viewHolder.mImg.setImageResource(android.R.color.transparent);
        viewHolder.mFileIcon.setImageResource(android.R.color.transparent);

        // All three cards are hidden here, and exactly one of the branches below shows one of them
        // again.
        viewHolder.mFileCV.setVisibility(View.GONE);
        viewHolder.mImgCV.setVisibility(View.GONE);
        viewHolder.mVideoCV.setVisibility(View.GONE);
        // These twelve extensions get the inline-playable card. AVI, M4P, FLV and 3G2 fall through
        // to the file card and get a video icon there.
        if (ext.equalsIgnoreCase("MP4") || ext.equalsIgnoreCase("M4V") || ext.equalsIgnoreCase("WMV")
                || ext.equalsIgnoreCase("MOV") || ext.equalsIgnoreCase("WEBM") ||
                ext.equalsIgnoreCase("MPG") || ext.equalsIgnoreCase("MP2") || ext.equalsIgnoreCase("MPEG")
                || ext.equalsIgnoreCase("MPE") || ext.equalsIgnoreCase("MPV") || ext.equalsIgnoreCase("OGG")
                || ext.equalsIgnoreCase("MKV")) {
            viewHolder.mVideoCV.setVisibility(View.VISIBLE);
            // The item keeps references to these row views, and the play handler and its stop loop
            // reach them through the item. For video rows the play button serves as the item's
            // download image.
            fpmc.setDownloadImage(viewHolder.mPlay);
            fpmc.setImage(viewHolder.mVideoImg);
            fpmc.setVideoView(viewHolder.mVV);
            fpmc.setPlayerView(viewHolder.simpleExoPlayerView);
            viewHolder.mVideoImg.setVisibility(View.VISIBLE);
            viewHolder.mVV.setVisibility(View.GONE);
            viewHolder.simpleExoPlayerView.setVisibility(View.GONE);
            viewHolder.mPlay.setVisibility(View.VISIBLE);
            try {
                // Glide's frame option takes microseconds, so 5000000 asks for the frame five
                // seconds into the video as the still.
                RequestOptions requestOptions = new RequestOptions().frame(5000000);
                Glide.with(mContext)
                        .load(url)
                        .apply(requestOptions)
                        .into(viewHolder.mVideoImg);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")
                || ext.equalsIgnoreCase("heic") || ext.equalsIgnoreCase("heif")) {
            // The item receives this card's progress bar, download button and image view, which
            // downloadFiles and the download task use later.
            viewHolder.mImgCV.setVisibility(View.VISIBLE);
            fpmc.setpBar(viewHolder.mImgPB);
            fpmc.setDownloadImage(viewHolder.mImgDownload);
            fpmc.setImage(viewHolder.mImg);
            // Both branches load the picture from the URL. Only the download button's visibility
            // depends on whether a local copy exists.
            if (file.exists()) {
                viewHolder.mImgPB.setVisibility(View.GONE);

                viewHolder.mImgDownload.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(url)
                        .into(viewHolder.mImg);

            } else {
                viewHolder.mImgPB.setVisibility(View.GONE);
                viewHolder.mImgDownload.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(viewHolder.mImg);
            }


        } else {

            viewHolder.mFileCV.setVisibility(View.VISIBLE);
            fpmc.setpBar(viewHolder.mFilePB);
            fpmc.setDownloadImage(viewHolder.mFileDownload);
            fpmc.setImage(viewHolder.mFileIcon);
            // The display name is used unless it is null, empty or the literal text null. In those
            // cases the file name, with its extension already added, is shown instead.
            if (fpmc.getDisplayFileName() != null && !fpmc.getDisplayFileName().equalsIgnoreCase("null")
                    && fpmc.getDisplayFileName().length() > 0) {
                viewHolder.mFileName.setText(fpmc.getDisplayFileName());
            } else {
                viewHolder.mFileName.setText(fileName);
            }
            if (file.exists()) {
                viewHolder.mFilePB.setVisibility(View.GONE);
                viewHolder.mFileDownload.setVisibility(View.GONE);

                // A downloaded file gets its plain type icon as the view's background. Extensions
                // not listed get no icon.
                if (ext.equalsIgnoreCase("pdf")) {
                    viewHolder.mFileIcon.setBackgroundResource(R.drawable.pdf_icon);
                } else if (ext.equalsIgnoreCase("epub")) {
                    viewHolder.mFileIcon.setBackgroundResource(R.drawable.epub);
                } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                    viewHolder.mFileIcon.setBackgroundResource(R.drawable.excel_icon);

                } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                    viewHolder.mFileIcon.setBackgroundResource(R.drawable.doc_icon);

                } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                    viewHolder.mFileIcon.setBackgroundResource(R.drawable.ppt_icon);

                } else if ((ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("M4P") || ext.equalsIgnoreCase("FLV") || ext.equalsIgnoreCase("3G2"))) {
                    viewHolder.mFileIcon.setBackgroundResource(R.drawable.video_icon);
                } else if ((ext.equalsIgnoreCase("MP3") || ext.equalsIgnoreCase("WMA") || ext.equalsIgnoreCase("AAC") || ext.equalsIgnoreCase("WAV") || ext.equalsIgnoreCase("FLAC"))) {
                    viewHolder.mFileIcon.setBackgroundResource(R.drawable.audio_icon);
                }
            } else {
                viewHolder.mFilePB.setVisibility(View.GONE);
                viewHolder.mFileDownload.setVisibility(View.VISIBLE);


                // Without a local copy the same icon is decoded and blurred before display, which
                // marks the file as not yet downloaded. An unknown extension leaves bitmap null
                // and the view empty.
                Bitmap bitmap = null;

                if (ext.equalsIgnoreCase("pdf")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pdf_icon);
                } else if (ext.equalsIgnoreCase("epub")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.epub);
                } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.excel_icon);
                } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.doc_icon);
                } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ppt_icon);
                } else if ((ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("M4P") || ext.equalsIgnoreCase("FLV") || ext.equalsIgnoreCase("3G2"))) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.video_icon);
                } else if ((ext.equalsIgnoreCase("MP3") || ext.equalsIgnoreCase("WMA") || ext.equalsIgnoreCase("AAC") || ext.equalsIgnoreCase("WAV") || ext.equalsIgnoreCase("FLAC"))) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.audio_icon);
                }
                if (bitmap != null) {
                    viewHolder.mFileIcon.setImageBitmap(applyGaussianBlur(bitmap));
                }
            }
        }
        return rowview;
    }

    /**
     * Opens the local copy when it exists (EPUB in the reader, audio in the dialog, anything else
     * through openFile); otherwise hides the download button, shows the progress bar and starts a
     * download when the network is connected.
     */
    private void downloadFiles(View view) {

        // Same tag-to-position step as the play handler, so a recycled row's button acts on the
        // item it currently shows.
        int position = Integer.parseInt(view.getTag().toString().trim());
        FilePathModelClass fpmc = mFilePathList.get(position);
        String fileName = fpmc.getFileName();
        String filePath = fpmc.getFilePath();
        String ext = new Filename(filePath, '/', '.').extension();
        if (!fileName.contains(".")) {
            fileName = fileName + "." + ext;
        }
        File file = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/" + from + "/" + fileName);
        if (file.exists()) {
            if (ext.equalsIgnoreCase("epub")) {
                // Here the EPUB opens from the local absolute path, whereas viewFiles passes the
                // item's remote path.
                FolioReader.get().openBook(file.getAbsolutePath());
            } else if ((ext.equalsIgnoreCase("MP3") || ext.equalsIgnoreCase("WMA") || ext.equalsIgnoreCase("AAC") || ext.equalsIgnoreCase("WAV") || ext.equalsIgnoreCase("FLAC"))) {
                if (fpmc.getDisplayFileName() != null && !fpmc.getDisplayFileName().equalsIgnoreCase("null")
                        && fpmc.getDisplayFileName().length() > 0) {
                    mAudioFileName.setText(fpmc.getDisplayFileName());
                } else {
                    mAudioFileName.setText(fileName);
                }

                // Shown only when not already visible, so opening a second track while the dialog
                // is up keeps the same dialog.
                if (mAudioPlayDialog != null && !mAudioPlayDialog.isShowing()) {
                    mAudioPlayDialog.show();
                }
                try {
                    // A new player is created for every open and prepared synchronously before
                    // startPlayer. Any failure is only printed.
                    mPlayer = new MediaPlayer();
                    mPlayer.setDataSource(file.getAbsolutePath());
                    mPlayer.prepare();
                    startPlayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                openFile(fpmc);
            }

        } else {
            // This is the progress bar that getView stored on the item in its image or file
            // branch.
            ProgressBar progressBar = fpmc.getpBar();
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without an active connected network only a toast is shown and the row keeps its
            // download button.
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected()) {
                // The download button is hidden and the progress bar shown before the task starts.
                // onPostExecute brings the button back if the download fails.
                fpmc.getDownloadImage().setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // execute passes no arguments, because the task reads the URL and the name from
                // its item.
                new DownloadFileAsync(fpmc).execute();
            } else {
                Toast.makeText(mContext, "Check your Network Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Blurs with a 3x3 kernel whose weights total 32 (2+4+2+4+8+4+2+4+2), so Factor 32 keeps
     * overall brightness: a uniform pixel value v maps to 32v/32 = v.
     */
    public static Bitmap applyGaussianBlur(Bitmap src) {
        double[][] GaussianBlurConfig = new double[][]{
                {2, 4, 2},
                {4, 8, 4},
                {2, 4, 2}
        };

        // Gaussian Blur Configuration
        ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);
        convMatrix.applyConfig(GaussianBlurConfig);
        convMatrix.Factor = 32;
        convMatrix.Offset = 0;
        // Passes the bitmap and the kernel to ConvolutionMatrix. getView shows the result for
        // files that have not been downloaded yet.
        return ConvolutionMatrix.computeConvolution3x3(src, convMatrix);
    }

    /**
     * Handles a tap on the file card: EPUB opens from its path, audio plays from the local copy,
     * PDF opens in PdfViewActivity by URL, others go to openFile.
     */
    private void viewFiles(View view) {

        int position = Integer.parseInt(view.getTag().toString().trim());
        FilePathModelClass fpmc = mFilePathList.get(position);
        String fileName = fpmc.getFileName();
        String filePath = fpmc.getFilePath();
        String ext = new Filename(filePath, '/', '.').extension();
        if (!fileName.contains(".")) {
            fileName = fileName + "." + ext;
        }
        File file = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/" + from + "/" + fileName);
        // EPUB opens from the item's file path rather than the local copy, so this branch never
        // checks whether a download exists.
        if (ext.equalsIgnoreCase("epub")) {
            FolioReader.get().openBook(fpmc.getFilePath());
        } else if ((ext.equalsIgnoreCase("MP3") || ext.equalsIgnoreCase("WMA") || ext.equalsIgnoreCase("AAC") || ext.equalsIgnoreCase("WAV") || ext.equalsIgnoreCase("FLAC"))) {
            if (fpmc.getDisplayFileName() != null && !fpmc.getDisplayFileName().equalsIgnoreCase("null")
                    && fpmc.getDisplayFileName().length() > 0) {
                mAudioFileName.setText(fpmc.getDisplayFileName());
            } else {
                mAudioFileName.setText(fileName);
            }

            if (mAudioPlayDialog != null && !mAudioPlayDialog.isShowing()) {
                mAudioPlayDialog.show();
            }
            try {
                mPlayer = new MediaPlayer();
                // Audio plays from the local path. Without a local copy, setDataSource or prepare
                // throws and the exception is printed.
                mPlayer.setDataSource(file.getAbsolutePath());
                mPlayer.prepare();
                startPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (ext.equalsIgnoreCase("pdf")) {
            // PDFs open by URL in PdfViewActivity, with the stored file name as the title. The
            // NEW_TASK flag lets startActivity run from a non-Activity context.
            Intent viewPdf = new Intent(mContext, PdfViewActivity.class);
            viewPdf.putExtra("Title", fpmc.getFileName());
            viewPdf.putExtra("URL", fpmc.getFilePath());
            viewPdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(viewPdf);
        } else {

            openFile(fpmc);

        }
    }

    public void openFile(FilePathModelClass fpmc) {
        try {
            String fileName = fpmc.getFileName();
            String filePath = fpmc.getFilePath();
            String ext = new Filename(filePath, '/', '.').extension();
            if (!fileName.contains(".")) {
                fileName = fileName + "." + ext;
            }
            File file = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/" + from + "/" + fileName);
            // This list adds AVI, M4P, FLV and 3G2 to getView's inline set but leaves out MKV, so
            // MKV takes the MIME branch below.
            if (ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("MP4") || ext.equalsIgnoreCase("M4P")
                    || ext.equalsIgnoreCase("M4V") || ext.equalsIgnoreCase("WMV") || ext.equalsIgnoreCase("MOV") || ext.equalsIgnoreCase("WEBM") ||
                    ext.equalsIgnoreCase("MPG") || ext.equalsIgnoreCase("MP2") || ext.equalsIgnoreCase("MPEG")
                    || ext.equalsIgnoreCase("MPE") || ext.equalsIgnoreCase("MPV") || ext.equalsIgnoreCase("OGG")
                    || ext.equalsIgnoreCase("FLV")
                    || ext.equalsIgnoreCase("3G2")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(file.getAbsolutePath()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse(file.getAbsolutePath()), "video/*");
                mContext.startActivity(intent);
            } else {
                MimeTypeMap map = MimeTypeMap.getSingleton();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // getMimeTypeFromExtension returns null for an extension it does not know, and the
                // intent then carries the URI with no type.
                String type = map.getMimeTypeFromExtension(ext);
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths. The outer catch turns that into a toast.
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                mContext.grantUriPermission(mContext.getPackageName() + ".fileprovider", contentUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // setFlags replaces any flags set earlier. It leaves read access for the receiving
                // app and NEW_TASK for starting from a non-Activity context.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(contentUri, type);

                // When no app handles the type, startActivity throws. Two toasts are then queued
                // and shown one after the other.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(mContext, "No handler for this type of file./ No file has found", Toast.LENGTH_SHORT).show();
                    Toast.makeText(mContext, "Please download the file support App from Play store to view the file", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Please download the file support App from Play store to view the file./ No file has found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Downloads one item's file into the per-screen folder, updating that item's progress bar
     * while copying; the result is the saved file's path, or null when nothing was saved.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        /**
         * Item whose file this task fetches. Its views, stored by getView, may be rebound to
         * another item while the task runs.
         */
        FilePathModelClass item;

        public DownloadFileAsync(FilePathModelClass item) {
            super();
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Ignores its arguments, since execute is called with none.
         */
        @Override
        protected String doInBackground(String... aurl) {
            File folder;
            int count;
            String targetPath;
            String downloadURL;
            File partial = null;
            try {
                try {
                    downloadURL = item.getFilePath();
                    URL url = new URL(downloadURL);
                    // This connection only supplies the content length. The bytes are read through
                    // a second stream that url.openStream opens below.
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // A reported length of 0 makes the progress division throw
                    // ArithmeticException. The outer catch takes it, the part file is deleted and
                    // the task returns null.
                    int lengthOfFile = connection.getContentLength();
                    folder = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/" + from + "/");
                    if (!folder.exists()) {
                        // mkdirs creates the from folder and any missing parents on the first
                        // download.
                        folder.mkdirs();
                    }
                    String fileName = item.getFileName();
                    // Save under the same name the adapter looks the file up by
                    if (fileName != null && !fileName.contains(".")) {
                        fileName = fileName + "." + new Filename(downloadURL, '/', '.').extension();
                    }
                    targetPath = folder + "/" + fileName;
                    File target = new File(targetPath);
                    // The target must resolve inside the download folder; a file name holding ".."
                    // or a separator that escapes it makes the task return without writing
                    // anything, and onPostExecute gives the row its download button back.
                    if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                        return null;
                    }
                    InputStream input = new BufferedInputStream(url.openStream());
                    // The bytes go to a temporary file first, so the saved name, which the list
                    // takes for a complete copy, never holds part of a file.
                    partial = File.createTempFile("download", ".part", folder);
                    OutputStream output = new FileOutputStream(partial);
                    byte[] data = new byte[1024];
                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percent of bytes read so far. With a length of 4096, the first 1024-byte
                        // read gives 1024*100/4096 = 25, and the secondary bar shows 30. total is
                        // a long, so total*100 does not overflow for large files.
                        int progress = (int) ((total * 100) / lengthOfFile);
                        if (rowShowsItem()) {
                            ProgressBar progressBar = item.getpBar();
                            progressBar.setProgress(progress);
                            progressBar.setSecondaryProgress(progress + 5);
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // If the rename fails, control falls through to the deletion below and the
                    // task returns null.
                    if (partial.renameTo(target)) {
                        return targetPath;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed download leaves nothing behind
            if (partial != null) {
                partial.delete();
            }
            return null;
        }

        /**
         * Whether the row views kept by the item still show it: getView binds a row that was
         * scrolled away to another item, and then this task leaves that row alone.
         */
        private boolean rowShowsItem() {
            // For example, a row first bound to item 3 and then rebound to item 11 carries tag 11,
            // so get(11) is not item 3 and the task leaves that row alone.
            return mFilePathList.get(Integer.parseInt(item.getDownloadImage().getTag().toString().trim())) == item;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
        }

        /**
         * Hides the progress bar; after a failure it shows the download button again, after a
         * success it flags the item downloaded and sets an icon by extension. A row now bound to
         * another item is left as it is; getView shows this item's state when it binds it again.
         */
        @Override
        protected void onPostExecute(String savedPath) {
            // The outcome is stored on the item even when its row now shows another item.
            item.setDownloaded(savedPath != null);
            if (!rowShowsItem()) {
                return;
            }
            item.getpBar().setVisibility(View.GONE);
            if (savedPath == null) {
                item.getDownloadImage().setVisibility(View.VISIBLE);
                return;
            }
            String url = item.getFilePath();
            String ext = new Filename(url, '/', '.').extension();
            if (url != null) {
                // Clearing first leaves the view blank for extensions that no case below matches.
                // For file rows this replaces the blurred icon from getView with the plain one.
                item.getImage().setImageResource(android.R.color.transparent);

                if (ext.equalsIgnoreCase("pdf")) {
                    item.getImage().setImageResource(R.drawable.pdf_icon);

                } else if (ext.equalsIgnoreCase("epub")) {
                    item.getImage().setImageResource(R.drawable.epub);
                } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                    item.getImage().setImageResource(R.drawable.excel_icon);

                } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                    item.getImage().setImageResource(R.drawable.doc_icon);

                } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                    item.getImage().setImageResource(R.drawable.ppt_icon);

                } else if ((ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("MP4") || ext.equalsIgnoreCase("M4P")
                        || ext.equalsIgnoreCase("M4V") || ext.equalsIgnoreCase("WMV") || ext.equalsIgnoreCase("MOV") || ext.equalsIgnoreCase("WEBM") ||
                        ext.equalsIgnoreCase("MPG") || ext.equalsIgnoreCase("MP2") || ext.equalsIgnoreCase("MPEG")
                        || ext.equalsIgnoreCase("MPE") || ext.equalsIgnoreCase("MPV") || ext.equalsIgnoreCase("OGG")
                        || ext.equalsIgnoreCase("FLV")
                        || ext.equalsIgnoreCase("3G2"))) {
                    item.getImage().setImageResource(R.drawable.video_icon);
                } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")
                        || ext.equalsIgnoreCase("heic") || ext.equalsIgnoreCase("heif")) {

                    // Image rows reload the picture from the URL, not from the saved file.
                    Glide.with(mContext)
                            .load(url)
                            .into(item.getImage());
                } else if ((ext.equalsIgnoreCase("MP3") || ext.equalsIgnoreCase("WMA") || ext.equalsIgnoreCase("AAC") || ext.equalsIgnoreCase("WAV") || ext.equalsIgnoreCase("FLAC"))) {
                    item.getImage().setImageResource(R.drawable.audio_icon);

                }
            }
        }
    }

    /**
     * Views of one inflated row, looked up once and kept in the row's tag. getView shows one of
     * the three cards on each bind.
     */
    public static class ViewHolder {
        CardView mFileCV;
        CardView mImgCV;
        CardView mVideoCV;
        ImageView mFileIcon;
        ImageView mFileDownload;
        ImageView mImg;
        ImageView mImgDownload;
        ImageView mPlay;
        ImageView mVideoImg;
        ProgressBar mFilePB;
        ProgressBar mImgPB;
        TextView mFileName;
        VideoView mVV;
        SimpleExoPlayerView simpleExoPlayerView;

    }
}
