// Stand-in for the ad SDK's base of a card shown as its own view: the card base under the name the coupon dialog uses.
package com.kwad.components.ad.reward.card;

public abstract class BaseCardView extends BaseCardTipsPresenter {
}
