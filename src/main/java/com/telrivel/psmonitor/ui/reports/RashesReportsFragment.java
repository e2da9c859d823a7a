/*
 * Builds the rash report screen. Side panels list each body location with rashes on the front and
 * on the back, and a scrolling data panel shows one RashReportItem column per entry of the
 * statistics map. onCreate reads the map, and onCreateView derives the front and back rash lists
 * and fills the side panels. inflateColumn and setColumnData then size and fill each column, so
 * rashesFront, rashesBack and psoriasisStatistics must exist before columns are bound. Photos are
 * fetched in the background into photoSymptoms, and their column is rebound once a photo arrives.
 */
package com.telrivel.psmonitor.ui.reports;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivel.common.network.BackgroundAction;
import com.telrivel.common.ui.reports.Report;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisStatistic;
import com.telrivel.psmonitor.model.PsoriasisTrackers.Points.Point;
import com.telrivel.psmonitor.ui.photoribbon.PhotoRibbonFragment;
import com.telrivel.psmonitor.utils.RashHelper;
import com.telrivel.psmonitor.utils.RashHelper.RashItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class RashesReportsFragment extends Report {

    private List<RashItem> rashesFront;
    private List<RashItem> rashesBack;

    /**
     * Statistics keyed by entry date in milliseconds; column order follows this map's key order.
     */
    private Map<Long, PsoriasisStatistic> mData;
    private List<PsoriasisStatistic> psoriasisStatistics;
    /**
     * Downloaded photos keyed by the URL built in getUrlForImage; a row shows only its plain
     * marker until its photo is here.
     */
    private Map<String, Bitmap> photoSymptoms;

    /**
     * Two-line label with the day above the short month name, such as "05" over "Mar", with month
     * names fixed to US English.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd\nMMM", Locale.US);
    private BackgroundAction<Bitmap> backgroundAction;


    private LinearLayout mFigurePositionPanelFront;
    private LinearLayout mRashLocationPanelFront;
    private LinearLayout mLinearRashesFront;
    private TextView mTvNoRashesFront;

    private LinearLayout mFigurePositionPanelBack;
    private LinearLayout mRashLocationPanelBack;
    private LinearLayout mLinearRashesBack;
    private TextView mTvNoRashesBack;


    public static RashesReportsFragment newInstance() {
        return new RashesReportsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the parent's getData; the cast to the map type is unchecked.
        mData = (Map<Long, PsoriasisStatistic>) getData("arg_data");
        mProgress = (Float) getData("arg_progress");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rashes_reports_view, container, false);

        mFigurePositionPanelFront = view.findViewById(R.id.position_front);
        mRashLocationPanelFront = view.findViewById(R.id.location_front);
        mLinearRashesFront = view.findViewById(R.id.ll_rashes_front);
        mTvNoRashesFront = view.findViewById(R.id.tv_no_rashes_front);

        mFigurePositionPanelBack = view.findViewById(R.id.position_back);
        mRashLocationPanelBack = view.findViewById(R.id.location_back);
        mLinearRashesBack = view.findViewById(R.id.ll_rashes_back);
        mTvNoRashesBack = view.findViewById(R.id.tv_no_rashes_back);

        // Treated as a RecyclerView by getAdapter, whose adapter is notified when a photo arrives.
        dataPanel = view.findViewById(R.id.rashes_view_recycler_front);

        addPanelTitle("Front", mFigurePositionPanelFront);
        addPanelTitle("Rash\nlocation", mRashLocationPanelFront);

        addPanelTitle("Back", mFigurePositionPanelBack);
        addPanelTitle("Rash\nlocation", mRashLocationPanelBack);

        // Fills the side panels while the freshly inflated panels hold only their titles.
        dataProcessing(mData);

        // Posted so that it runs after layout, when the side panels have measured widths.
        view.post(this::resizeBottomPanel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        pushBuffer(rashesFront);
        pushBuffer(rashesBack);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // photoSymptoms and backgroundAction are first created here, after onCreateView;
        // fillValues uses both, so columns must not be filled before this point.
        photoSymptoms = new HashMap<>();
        backgroundAction = new BackgroundAction<>(handler);
    }

    /**
     * Each column gets one row per front and per back rash location, with 50dp square cells and
     * 40dp total panels; returns null when the fragment has no context.
     */
    @Override
    protected View inflateColumn() {
        if (getContext() == null) {
            return null;
        }

        int countFront = isNotEmpty(rashesFront) ? rashesFront.size() : 0;
        int countBack = isNotEmpty(rashesBack) ? rashesBack.size() : 0;

        RashReportItem item = new RashReportItem(getContext(), countFront, countBack);
        item.setBackgroundCellColor(getResources().getColor(R.color.chart_red));
        item.setTotalPanelHeightDp(40);
        item.setCellHeightDp(50);
        item.setCellWidthDp(50);
        return item;
    }

    @Override
    protected void setColumnData(View view, int pos) {
        fillColumn((RashReportItem) view, pos);
    }

    @Override
    protected int countElementOfDataPanel() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Sets the section totals from the pos-th statistic, fills the rows, then labels the column
     * with the date of the pos-th key. Index pos picks matching entries because
     * psoriasisStatistics and the key array both come from iterating the same keySet.
     */
    private void fillColumn(RashReportItem rashReportItem, int pos) {
        if (mData == null) {
            return;
        }

        if (isNotEmpty(rashesFront)) {
            rashReportItem.setTotalValueFront(psoriasisStatistics.get(pos).getCountOfFrontPoints());
            fillValues(pos, rashReportItem.getValuesFront(), rashesFront);
        }

        if (isNotEmpty(rashesBack)) {
            rashReportItem.setTotalValueBack(psoriasisStatistics.get(pos).getCountOfBackPoints());
            fillValues(pos, rashReportItem.getValuesBack(), rashesBack);
        }

        if (isNotEmpty(rashesBack) || isNotEmpty(rashesFront)) {
            Object[] keys = mData.keySet().toArray();
            Long dateUnix = (Long) ((keys != null) ? keys[pos] : null);

            if (dateUnix != null) {
                // keys are the entries' dates in milliseconds
                rashReportItem.setDate(dateFormat.format(new Date(dateUnix)));
            }
        }
    }

    /**
     * Row i of the column belongs to the i-th rash location, and its point for this column is
     * pointsLine[positionOfPoint]. A row with no point is cleared, one with symptoms gets a plain
     * marker, and once its photo is cached it gets the photo and a click listener.
     */
    private void fillValues(int positionOfPoint, RashReportItem.DrawValue[] valuesItem, List<RashItem> rashes) {
        View.OnClickListener imageClickListener;
        String[] pathArray;
        String urlForImage;
        Bitmap bitmap;
        int i = -1;

        for (RashItem rashItem : rashes) {
            i++;
            Point point = rashItem.pointsLine[positionOfPoint];

            if (point == null) {
                valuesItem[i] = null;
                continue;
            }

            // If a photo for the point is already cached, this marker is replaced below, whether
            // or not the point reports symptoms.
            addValue(valuesItem, i, point);

            urlForImage = getUrlForImage(point);

            if (urlForImage == null) {
                continue;
            }

            bitmap = photoSymptoms.get(urlForImage);

            if (bitmap == null) {
                // The download callback caches the photo and rebinds this column, and that rebind
                // finds it in photoSymptoms.
                downloadImage(positionOfPoint, urlForImage, getAdapter(dataPanel), photoSymptoms);
                continue;
            }

            // The second '/'-separated piece is passed as the name; a URL of "/b.jpg", built from
            // an empty base, gives "b.jpg".
            pathArray = urlForImage.split("/");
            imageClickListener = getImageClickListener(rashItem.pointsLine, rashItem.textID, pathArray[1]);
            valuesItem[i] = new RashReportItem.DrawValue(bitmap, imageClickListener);
        }
    }

    /**
     * A point with symptoms gets a DrawValue without a bitmap, drawn as the centre line; otherwise
     * the row is left empty.
     */
    private void addValue(RashReportItem.DrawValue[] valuesItem, int position, Point point) {
        if (point.getHasSymptoms()) {
            valuesItem[position] = new RashReportItem.DrawValue(null);
        } else {
            valuesItem[position] = null;
        }
    }

    private String getUrlForImage(Point point) {
        if (point == null) {
            return null;
        }

        // Parts are joined with '/', so two empty or missing parts give "/" of length 1, which the
        // length check rejects. Image 1 is preferred over image 2.
        String url1 = Objects.toString(point.getImage1BaseUrl(), "") + "/" + Objects.toString(point.getImage1Path(), "");
        String url2 = Objects.toString(point.getImage2BaseUrl(), "") + "/" + Objects.toString(point.getImage2Path(), "");

        if (!url1.isEmpty() && 1 < url1.length()) {
            return url1;
        }

        if (!url2.isEmpty() && 1 < url2.length()) {
            return url2;
        }

        return null;
    }

    private RecyclerView.Adapter getAdapter(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }

        return recyclerView.getAdapter();
    }

    /**
     * Queues work on backgroundAction: the first lambda fetches the bitmap and returns null if the
     * fetch fails or is interrupted, and the second receives that result. A null result changes
     * nothing, so the row keeps its plain marker.
     */
    private void downloadImage(int positionOfPoint, String url, RecyclerView.Adapter adapter, Map<String, Bitmap> photos) {
        backgroundAction.addAction(() -> {
            try {
                return getBitmap(url);
            } catch (ExecutionException ex) {
                ex.printStackTrace();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            return null;
        }, bitmap -> {
            if (bitmap != null) {
                photos.put(url, bitmap);
                // positionOfPoint is the column index, so only that date's column is rebound.
                adapter.notifyItemChanged(positionOfPoint);
            }
        });
    }

    /**
     * Each click builds a PhotoRibbonFragment for this location's points and pushes it on the
     * activity's backstack; nothing happens when the backstack is null.
     */
    private View.OnClickListener getImageClickListener(Point[] points, int textID, String name) {
        return view -> {
            PhotoRibbonFragment fragment = PhotoRibbonFragment.Companion.newInstance(textID, null, points, 0, name);

            if (mAppActivity.getMBackstack() != null) {
                mAppActivity.getMBackstack().push(fragment);
            }
        };
    }

    private Bitmap getBitmap(String url) throws ExecutionException, InterruptedException {
        if (getActivity() == null) {
            return null;
        }

        // Glide's submit().get() blocks until the image has loaded and throws ExecutionException
        // if the load fails.
        return Glide.with(this).asBitmap().load(url).submit().get();
    }


    /**
     * Takes the rash-location and figure widths from the front panels, or from the back ones when
     * the front panel measures 0, and passes them to resizeTreatmentPanel. It does nothing when
     * either width is 0 on both sides or no resizeTreatmentPanel is set.
     */
    private void resizeBottomPanel() {
        int rashWidth;
        int figureWidth;

        if (mRashLocationPanelFront.getMeasuredWidth() != 0) {
            rashWidth = mRashLocationPanelFront.getMeasuredWidth();
        } else if (mRashLocationPanelBack.getMeasuredWidth() != 0) {
            rashWidth = mRashLocationPanelBack.getMeasuredWidth();
        } else {
            return;
        }

        if (mFigurePositionPanelFront.getMeasuredWidth() != 0) {
            figureWidth = mFigurePositionPanelFront.getMeasuredWidth();
        } else if (mFigurePositionPanelBack.getMeasuredWidth() != 0) {
            figureWidth = mFigurePositionPanelBack.getMeasuredWidth();
        } else {
            return;
        }

        if (resizeTreatmentPanel == null) {
            return;
        }

        resizeTreatmentPanel.resizePanel(rashWidth, 0, figureWidth, 0);
    }


    private boolean isEmpty(List list) {
        return !isNotEmpty(list);
    }

    private boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Adds the label before the icon, so both panels gain a row in the order of the rash list.
     */
    private void setItemInfo(int iconID, int textID, boolean isFront) {
        addRashLocationItem(textID, isFront);
        addFigurePositionItem(iconID, isFront);
    }

    private void addPanelTitle(String text, LinearLayout panel) {
        View view = getLayoutInflater().inflate(R.layout.fugure_position_title, panel, false);
        TextView textView = view.findViewById(R.id.position_title);
        textView.setText(text);
        panel.addView(view);
    }

    private void addBottomEmptyBox(LinearLayout panel) {
        View view = getLayoutInflater().inflate(R.layout.fugure_empty_box, panel, false);
        panel.addView(view);
    }

    /**
     * Inflated against the chosen panel for its layout params, but attached only after the icon is
     * set.
     */
    private void addFigurePositionItem(int iconID, boolean isFront) {
        View parentView;

        if (isFront) {
            parentView = getLayoutInflater().inflate(R.layout.fugure_position_item, mFigurePositionPanelFront, false);
        } else {
            parentView = getLayoutInflater().inflate(R.layout.fugure_position_item, mFigurePositionPanelBack, false);
        }

        ImageView imageLocation = parentView.findViewById(R.id.body_point);
        imageLocation.setImageResource(iconID);

        if (isFront) {
            mFigurePositionPanelFront.addView(parentView);
        } else {
            mFigurePositionPanelBack.addView(parentView);
        }
    }

    private void addRashLocationItem(int textID, boolean isFront) {
        View parentView;

        if (isFront) {
            parentView = getLayoutInflater().inflate(R.layout.rush_location_item, mRashLocationPanelFront, false);
        } else {
            parentView = getLayoutInflater().inflate(R.layout.rush_location_item, mRashLocationPanelBack, false);
        }

        TextView textLocationTitle = parentView.findViewById(R.id.rush_location_title);
        textLocationTitle.setText(textID);

        if (isFront) {
            mRashLocationPanelFront.addView(parentView);
        } else {
            mRashLocationPanelBack.addView(parentView);
        }
    }

    /**
     * The rash lists are derived only while still null, so a later call keeps the lists computed
     * first; psoriasisStatistics is rebuilt on every call in the map's key order.
     */
    private void dataProcessing(Map<Long, PsoriasisStatistic> mData) {
        if (mData == null) {
            return;
        }

        RashHelper helper = new RashHelper();

        if (rashesFront == null) {
            rashesFront = helper.checkRashesPartsFront(mData);
        }

        if (rashesBack == null) {
            rashesBack = helper.checkRashesPartsBack(mData);
        }

        psoriasisStatistics = new ArrayList<>();
        for (Long key : mData.keySet()) {
            psoriasisStatistics.add(mData.get(key));
        }

        bindUI();
    }

    /**
     * Each side shows either its location rows or its "no rashes" text. Only the back side ends
     * with an empty box in both of its panels.
     */
    private void bindUI() {
        if (rashesFront != null && !rashesFront.isEmpty()) {
            for (RashItem item : rashesFront) {
                setItemInfo(item.iconID, item.textID, true);
            }

            mLinearRashesFront.setVisibility(View.VISIBLE);
            mTvNoRashesFront.setVisibility(View.GONE);
        } else {
            mLinearRashesFront.setVisibility(View.GONE);
            mTvNoRashesFront.setVisibility(View.VISIBLE);
        }

        if (rashesBack != null && !rashesBack.isEmpty()) {
            for (RashItem item : rashesBack) {
                setItemInfo(item.iconID, item.textID, false);
            }

            addBottomEmptyBox(mFigurePositionPanelBack);
            addBottomEmptyBox(mRashLocationPanelBack);

            mLinearRashesBack.setVisibility(View.VISIBLE);
            mTvNoRashesBack.setVisibility(View.GONE);
        } else {
            mLinearRashesBack.setVisibility(View.GONE);
            mTvNoRashesBack.setVisibility(View.VISIBLE);
        }

    }
}
