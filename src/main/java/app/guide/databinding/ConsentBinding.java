package app.guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.guide.model.PrivacyViewModel;

/** The written base of the consent dialogs' bindings: each binds some of the view model's texts (with their links) to its views. */
public abstract class ConsentBinding extends ViewDataBinding {
    private PrivacyViewModel viewModel;
    private boolean dirty = true;

    protected ConsentBinding(View root, int textCount) {
        super((Object) null, root, textCount);
    }

    /** Binds the texts of the view model (null before one is set) through {@link #bindText}. */
    protected abstract void bindTexts(PrivacyViewModel viewModel);

    protected void bindText(int fieldId, LiveData<CharSequence> text, TextView view) {
        updateLiveDataRegistration(fieldId, text);
        view.setText(text != null ? text.getValue() : null);
    }

    public PrivacyViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        bindTexts(viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
