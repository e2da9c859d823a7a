/*
 * The view the user touched last leads, and its scroll callbacks reach follow(), which turns its
 * offset into a percentage and moves the other views and the seek bar to it. Dragging the seek bar
 * clears the leader and moves every view, and refreshViews() applies a value from outside.
 * Listeners are attached once per view and look up their current SynchronizeScroll in the shared
 * OWNER map on each event.
 */
package com.telrivel.common.listeners.scroll;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivel.common.ui.reports.ReportParent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps horizontal scroll views, recycler views and a seek bar at the same place, in percent of their scroll range
 * (0: the first dates, 100: the last). The view the user touched last leads; the others follow it. A view belongs to
 * the last SynchronizeScroll it was added to, and the fragment's ReportParent keeps the place for the next report.
 */
public class SynchronizeScroll {

    /**
     * Weak keys, so a view that its screen drops is not kept alive by this map.
     */
    private static final Map<View, SynchronizeScroll> OWNER = new WeakHashMap<>();

    private final Fragment fragment;
    private final List<View> views = new ArrayList<>();
    private SeekBar seekBar;
    private View leader;
    private float progress;

    public SynchronizeScroll(Fragment fragment, float progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    public void addSynchronizedScroll(View view) {
        if (view == null) return;
        boolean known = OWNER.containsKey(view);
        OWNER.put(view, this);
        if (!views.contains(view)) views.add(view);
        // Listeners are added only the first time any instance sees the view; a later add just
        // repoints OWNER, which those listeners read on every event.
        if (!known) listen(view);
        // Brings the new view to the current place, e.g. 40 moves a view with a range of 500 to
        // 200.
        scrollTo(view, progress);
    }

    public void addSynchronizedSeekBar(SeekBar seek) {
        if (seek == null) return;
        seekBar = seek;
        seek.setMax(100);
        seek.setProgress(Math.round(progress));
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Skips the changes this class makes to the bar itself, which would otherwise loop
                // back.
                if (!fromUser) return;
                // With no leader, follow() drops the scroll callbacks that the moves below cause,
                // so they cannot drive the bar back.
                leader = null;
                setProgress(value);
                for (View v : views) scrollTo(v, value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void refreshViews(float progress) {
        setProgress(progress);
        for (View v : views) scrollTo(v, progress);
        if (seekBar != null) seekBar.setProgress(Math.round(progress));
    }

    private static void listen(View view) {
        // Returning false leaves the touch to the view, so it still scrolls.
        view.setOnTouchListener((v, event) -> {
            SynchronizeScroll owner = OWNER.get(v);
            if (owner != null) owner.leader = v;
            return false;
        });
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    follow(recyclerView);
                }
            });
            return;
        }
        // This observer fires for scrolls anywhere in the window, so follow() relies on the leader
        // check to act only for this view.
        ViewTreeObserver.OnScrollChangedListener listener = () -> follow(view);
        view.getViewTreeObserver().addOnScrollChangedListener(listener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                // Removed when the view leaves the window, so the window's observer stops calling
                // follow() for it.
                v.getViewTreeObserver().removeOnScrollChangedListener(listener);
            }
        });
    }

    private static void follow(View source) {
        SynchronizeScroll owner = OWNER.get(source);
        if (owner == null || owner.leader != source) return;
        int range = range(source);
        // A view whose content fits has a range of 0; skipping it avoids dividing by zero.
        if (range <= 0) return;
        owner.setProgress(offset(source) * 100f / range);
        // The leader is skipped, so its own position is not rounded and reset; e.g. an offset of
        // 250 in a range of 1000 gives 25.
        for (View v : owner.views) if (v != source) scrollTo(v, owner.progress);
        if (owner.seekBar != null) owner.seekBar.setProgress(Math.round(owner.progress));
    }

    private void setProgress(float progress) {
        this.progress = progress;
        // Checked on every call, so a fragment with no ReportParent parent just keeps the value in
        // its own field.
        if (fragment.getParentFragment() instanceof ReportParent) {
            ((ReportParent<?, ?>) fragment.getParentFragment()).setSeekProgress(progress);
        }
    }

    private static void scrollTo(View view, float progress) {
        // Posted so the range is read after pending layout. RecyclerView cannot scroll to an
        // absolute position, so it moves by the difference: a range of 800 at 25 targets 200, and
        // from an offset of 150 it scrolls by 50.
        view.post(() -> {
            int target = Math.round(range(view) * progress / 100f);
            if (view instanceof RecyclerView) view.scrollBy(target - offset(view), 0);
            else view.scrollTo(target, 0);
        });
    }

    private static int range(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            // The total content width minus the visible part, which is the largest offset
            // possible.
            return rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
        }
        if (view instanceof HorizontalScrollView && ((HorizontalScrollView) view).getChildCount() > 0) {
            return ((HorizontalScrollView) view).getChildAt(0).getWidth() - view.getWidth();
        }
        return 0;
    }

    private static int offset(View view) {
        return view instanceof RecyclerView ? ((RecyclerView) view).computeHorizontalScrollOffset() : view.getScrollX();
    }
}
