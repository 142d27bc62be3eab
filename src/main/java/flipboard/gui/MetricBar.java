/*
 * Grows by one inflated metric row per addMetric call, appended in call order; a ButterKnife-bound
 * holder fills each row's name and value texts.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import flipboard.app.R;

public class MetricBar extends LinearLayout {

    public MetricBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMetric(String name, String value) {
        // With a null root, the item's own layout attributes are dropped, and addView applies the
        // bar's default params.
        View item = View.inflate(getContext(), R.layout.metric_item, null);
        MetricItemViewHolder holder = new MetricItemViewHolder(item);
        holder.nameTextView.setText(name);
        holder.valueTextView.setText(value);
        addView(item);
    }

    /**
     * Made per row and not kept; it only binds the two text views so they can be filled.
     */
    static class MetricItemViewHolder {
        TextView nameTextView;
        TextView valueTextView;

        MetricItemViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
