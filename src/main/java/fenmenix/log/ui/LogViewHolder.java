/*
 * Row holder that looks up five TextViews once per inflated row, so binding avoids repeated
 * findViewById calls.
 */
package fenmenix.log.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.hojjdt.R;

public class LogViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView urlText;

    public TextView codeText;
    public TextView timeText;
    public TextView resultText;

    /**
     * All five ids must exist in the row layout; a missing id leaves its field null, and binding
     * would then throw.
     */
    public LogViewHolder(View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.m2p);
        urlText = itemView.findViewById(R.id.pfz);
        codeText = itemView.findViewById(R.id.hxo);
        timeText = itemView.findViewById(R.id.eqh);
        resultText = itemView.findViewById(R.id.na_);
    }
}
