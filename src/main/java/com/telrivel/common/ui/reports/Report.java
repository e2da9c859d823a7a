/*
 * Base fragment for one report page that lives inside a parent ReportParent fragment. Its
 * horizontal RecyclerView gets an adapter that calls three hooks subclasses override: item count,
 * column inflation and column binding. Horizontal scrolling is kept in step through a single
 * SynchronizeScroll that joins the parent's seek bar and bottom panels, this fragment's data panel
 * and any registered scroll views. Data reaches it through a string-keyed map filled by addData,
 * and through a buffer owned by the parent. The synchronizer is created on first need, so
 * scrollViewsToProgress works only after onViewCreated or a registration has run.
 */
package com.telrivel.common.ui.reports;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivel.common.base.BaseFragment;
import com.telrivel.common.listeners.GenerateMedicationsListener;
import com.telrivel.common.listeners.scroll.SynchronizeScroll;
import com.telrivel.common.view.OnResizeTreatmentPanel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class Report extends BaseFragment {

    public static final String ARG_DATA = "arg_data";
    public static final String ARG_PROGRESS = "arg_progress";

    protected float mProgress = 100f;

    protected Handler handler;
    protected RecyclerView dataPanel;
    protected Thread computationThread;
    protected OnResizeTreatmentPanel resizeTreatmentPanel;
    protected GenerateMedicationsListener mGenerateMedicationsListener;

    private HorizontalScrollView[] registeredHorizontalScrollableView;
    private SynchronizeScroll synchronizeScroll;
    /**
     * Bound once at construction, but these references still dispatch to subclass overrides, so
     * the adapter always calls the concrete report's hooks.
     */
    private RecyclerReportAdapter.OnInflateView inflateView = this::inflateColumn;
    private RecyclerReportAdapter.OnBindView bindView = this::setColumnData;
    private RecyclerReportAdapter.OnCountItem countItem = this::countElementOfDataPanel;
    /**
     * Keys are unique, so adding the same key twice keeps only the later value.
     */
    private Map<String, Object> reportData = new HashMap<>();

    public void setResizeTreatmentPanel(OnResizeTreatmentPanel resizeTreatmentPanel) {
        this.resizeTreatmentPanel = resizeTreatmentPanel;
    }

    public void setGenerateMedicationsListener(GenerateMedicationsListener l) {
        mGenerateMedicationsListener = l;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The no-argument Handler binds to the looper of the calling thread, here the main thread
        // because onViewCreated runs on it.
        handler = new Handler();

        // The synchronizer has to exist before the parent's views are added to it, so this order
        // cannot be swapped.
        createSynchronizeScroll();
        this.addViewsFromParent(this.synchronizeScroll);

        // When detached, the method returns before the adapter is set and before
        // showProgress(false) runs.
        if (getContext() == null) return;
        // dataPanel stays null unless a subclass assigns it, and then the adapter and layout setup
        // is skipped while the other synchronized views still work.
        if (dataPanel != null) {

            dataPanel.setAdapter(new RecyclerReportAdapter(inflateView, bindView, countItem));
            dataPanel.setHasFixedSize(true);
            dataPanel.setLayoutManager(
                    new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
            );
            // The data panel is added last, after the parent's seek bar and bottom panels.
            synchronizeScroll.addSynchronizedScroll(dataPanel);
        }

        showProgress(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (computationThread == null) return;
        // Interrupt only sets the thread's flag, so the computation must check it to stop;
        // clearing the field lets a later onDestroy return at once.
        computationThread.interrupt();
        computationThread = null;
    }

    public void registerScrollableHorizontalPanel(HorizontalScrollView... horizontalScrollView) {
        // A null array is ignored, but a null element inside it is skipped later, in
        // setTouchScrollListenerToViews.
        if (horizontalScrollView == null) return;
        // The first call keeps the caller's array itself rather than a copy.
        if (this.registeredHorizontalScrollableView == null) {
            this.registeredHorizontalScrollableView = horizontalScrollView;
            this.setTouchScrollListenerToViews(horizontalScrollView);
        } else {
            // Example: with 2 views registered and 3 passed, a 5-slot array holds the old ones at
            // 0–1 and the new ones at 2–4; only the 3 new ones are added to the synchronizer.
            HorizontalScrollView[] allViews =
                    new HorizontalScrollView[this.registeredHorizontalScrollableView.length +
                            horizontalScrollView.length];
            System.arraycopy(this.registeredHorizontalScrollableView, 0, allViews, 0,
                    this.registeredHorizontalScrollableView.length);
            System.arraycopy(horizontalScrollView, 0, allViews,
                    this.registeredHorizontalScrollableView.length, horizontalScrollView.length);

            this.registeredHorizontalScrollableView = allViews;

            this.setTouchScrollListenerToViews(horizontalScrollView);
        }
    }

    public void addData(Pair<String,Object>...data){
        // Keys are cast to String, so a Pair with any other key type throws ClassCastException.
        for (Pair pair : data) reportData.put((String) pair.first, pair.second);
    }

    protected Object getData(String key){
        return reportData.get(key);
    }

    protected void pushBuffer(Object object){
        // The cast throws ClassCastException if the parent is another fragment type; with no
        // parent at all the push is silently dropped.
        ReportParent parent = (ReportParent) getParentFragment();
        if (parent == null) return;
        parent.pushToBuffer(object);
    }

    protected Object popBuffer(){
        ReportParent parent = (ReportParent) getParentFragment();
        // Null comes back both when there is no parent and when the parent returns null, and
        // callers cannot tell these apart.
        if (parent == null) return null;
        return parent.popFromBuffer();
    }

    /**
     * Default of zero makes the data panel empty until a subclass overrides it.
     */
    protected int countElementOfDataPanel(){
        return 0;
    }

    protected View inflateColumn(){
        return null;
    }

    protected void setColumnData(View view, int position){
    }

    protected final void setTouchScrollListenerToViews(
            HorizontalScrollView... horizontalScrollView) {
        if (horizontalScrollView == null) return;
        // Creating the synchronizer here lets views be registered before onViewCreated has run.
        createSynchronizeScroll();
        for (HorizontalScrollView scrollView : horizontalScrollView) {
            if (scrollView == null) continue;
            synchronizeScroll.addSynchronizedScroll(scrollView);
        }
    }

    /**
     * A null collection counts as size 0.
     */
    protected int getSize(Collection collection) {
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }

    protected void scrollViewsToProgress(float progress) {
        // Throws NullPointerException if no synchronizer has been created yet.
        synchronizeScroll.refreshViews(progress);
    }

    private void addViewsFromParent(SynchronizeScroll synchronizeScroll) {
        ReportParent parentFragment = (ReportParent) getParentFragment();
        if (parentFragment == null) return;

        // The parent's seek bar is added as a seek bar, not as a scroll view, so it takes part
        // through the separate seek-bar path.
        synchronizeScroll.addSynchronizedSeekBar(parentFragment.getSeek());

        for (RecyclerView view : parentFragment.bottomPanels) {
            synchronizeScroll.addSynchronizedScroll(view);
        }
    }

    private void createSynchronizeScroll() {
        // Created only once, so every view added anywhere in this fragment shares the same
        // instance.
        if (synchronizeScroll == null) {
            synchronizeScroll = new SynchronizeScroll(this, 100f);
        }
    }
}
