package flipboard.gui;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class MetricBar$MetricItemViewHolder$$ViewInjector {
    /**
     * Sets both text views from source with finder.findRequiredView; reset clears the same two fields.
     */
    public static void inject(Finder finder, final MetricBar.MetricItemViewHolder target, Object source) {
        target.nameTextView = (TextView) finder.findRequiredView(source, 2131493492, "field 'nameTextView'");
        target.valueTextView = (TextView) finder.findRequiredView(source, 2131493491, "field 'valueTextView'");
    }

    public static void reset(MetricBar.MetricItemViewHolder target) {
        target.nameTextView = null;
        target.valueTextView = null;
    }
}
