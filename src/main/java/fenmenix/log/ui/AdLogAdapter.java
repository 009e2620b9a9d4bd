/*
 * RecyclerView adapter over a list of LogEntry records that it owns. addItem drops nulls, appends
 * the entry and calls notifyDataSetChanged, and clearItems empties the list the same way. Each
 * bound row shows the entry's fields behind text labels. Tapping a row copies the texts currently
 * shown in its holder to the clipboard and shows a toast.
 */
package fenmenix.log.ui;

import fenmenix.log.model.LogEntry;
import floatwindow.util.ViewUtils;
import core.support.text.codec.internal.TextDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.strings.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.List;

public class AdLogAdapter extends RecyclerView.Adapter<LogViewHolder> {

    /**
     * Matches on the category field, not sourceName, and a null name counts nothing. With
     * categories A, B, A and the name A, the result is 2.
     */
    public int countBySource(String name) {
        if (items.isEmpty()) return 0;
        int count = 0;
        for (LogEntry item : items) {
            if (item != null && name != null) {
                if (name.equals(item.category)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final LogViewHolder holder, int position) {
        // position must lie inside items; this holds because every mutation here calls
        // notifyDataSetChanged.
        LogEntry item = items.get(position);
        holder.resultText.setText(TextDecoder.decode(new byte[]{}, 189) + item.sourceName);
        holder.nameText.setText(TextDecoder.decode(new byte[]{}, 163) + item.title);
        holder.urlText.setText(StringDecoder.decode(new byte[]{}, 176) + item.content);
        holder.codeText.setText(TextDecoder.decode(new byte[]{}, 158) + item.category);
        holder.timeText.setText(ViewUtils.formatTime(item.timestamp));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's TextViews at tap time, so it copies the labelled texts as
                // displayed, joined by separator strings.
                String content = holder.resultText.getText() + TextDecoder.decode(new byte[]{}, 10) + holder.nameText.getText() + TextDecoder.decode(new byte[]{}, 42) + holder.urlText.getText()
                        + TextDecoder.decode(new byte[]{}, 87) + holder.codeText.getText() + StringDecoder.decode(new byte[]{}, 176) + holder.timeText.getText();
                ViewUtils.copyToClipboard(v.getContext(), content);
                ViewUtils.showToast(v.getContext(), StringDecoder.decode(new byte[]{}, 186));
            }
        });
    }

    /**
     * Returns the live list, so changes made through it are not signalled to the RecyclerView.
     */
    public List<LogEntry> getItems() {
        return items;
    }

    private final List<LogEntry> items = new ArrayList<>();

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(LogEntry item) {
        if (item == null) return;
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qu1, parent, false);
        return new LogViewHolder(itemView);
    }
}
