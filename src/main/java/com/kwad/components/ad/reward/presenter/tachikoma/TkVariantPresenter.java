/*
 * Reuses all of TkPresenter's card behavior and changes only the template id, which becomes the
 * variant id, and the render scene string.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import protect.runtime.strings.codec.core.Decoder;

import com.kwad.sdk.core.response.adinfo.LiveAdHelper;

public class TkVariantPresenter extends TkPresenter {

    @Override
    public String getTkTemplateId() {
        return LiveAdHelper.getTemplateIdVariant(presenter.mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return Decoder.decode(new byte[]{}, 134);
    }

}
