/*
 * Holds eight optional string fields describing settings: label, title, owner, name, summary,
 * icon, note and url. Every field starts null except name, which the one-argument constructor can
 * set. The rest are filled through setters, and each getter returns its own field. RequestListener
 * receives an instance of this class alongside a Request2.
 */
package app.net.request;

import app.util.codec.string.impl.StringCipher;
import ad.text.format.TextHelper;
import com.guard.lib.text.StringDecoder;

public class Settings2 {

    private String label;
    private String title;
    private String owner;
    private String name;
    private String summary;
    private String icon;
    private String note;
    private String url;


    /**
     * Leaves every field null until setters are called.
     */
    public Settings2() {
    }

    /**
     * Only name is set here; the other seven fields stay null.
     */
    public Settings2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getNote() {
        return note;
    }

    public String getOwner() {
        return owner;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Fields are appended in the order name, note, label, title, owner, icon, url, each
        // followed by a quote character. Summary is passed last to TextHelper.finishQuoted with
        // the quote and brace characters. StringBuilder appends any null field as the text null.
        return TextHelper.finishQuoted(new StringBuilder()
                .append(StringCipher.decode(new byte[]{}, 189)).append(name).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 10))
                .append(note).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 244))
                .append(label).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 116))
                .append(title).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 227)).append(owner)
                .append('\'').append(StringDecoder.decode(new byte[]{}, 200))
                .append(icon).append('\'')
                .append(StringCipher.decode(new byte[]{}, 61)).append(url).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 55)), summary, '\'', '}');
    }
}
