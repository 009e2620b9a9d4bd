/*
 * Adapts the base navigation view to the AMap navigation widgets by storing landscape and portrait
 * instances of the direction, traffic, overview and zoom controls, and routing their clicks back
 * into map actions. Marker and traffic-light visibility chosen through the setters is kept in
 * public fields and sent again when navigation starts. checkViewOptions turns the option object
 * into route icons, arrow style, line colours and widget visibility, then refreshes the locked
 * camera zoom and tilt. Camera, touch, load, marker and polyline callbacks run the base behaviour
 * first where it exists, then forward the event to any registered listener.
 */
package app.navi.eyrie.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.ZoomButtonView;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import java.util.List;

/**
 * 导航界面覆盖层
 *
 */
public final class NaviOverlayView extends EyrieNaviView {

    /**
     * Visibility flags set by setRouteMarkerVisible and setTrafficLightsVisible; onNaviStart reads
     * them back, so they hold the last requested state even if no view manager existed when they
     * were set.
     */
    public boolean


            /* 设置标记物-是否显示起点 */
            showStartMarker;
    /* 设置标记物-是否显示目的地 */
    public boolean
            showEndMarker;
    /* 设置标记物-是否显示途径点 */
    public boolean
            showWayMarker;
    /* 是否显示红绿灯 */
    public boolean
            showTrafficLights;

    /**
     * Landscape and portrait copies of each control are kept apart so onClick can match either one
     * by reference and onCameraChange can update both.
     */
    public DirectionView
            directionViewLandscape;
    public TrafficButtonView
            trafficButtonViewLandscape;
    public OverviewButtonView
            overviewButtonViewLandscape;
    public ZoomButtonView
            zoomButtonViewLandscape;

    public DirectionView
            directionViewPortrait;
    public OverviewButtonView
            overviewButtonViewPortrait;
    public TrafficButtonView
            trafficButtonViewPortrait;
    public ZoomButtonView
            zoomButtonViewPortrait;

    /**
     * The base view is built with a null argument.
     */
    protected NaviOverlayView() {
        super(null);
    }

    /**
     * Only the landscape compass gets this view as its click listener; the portrait one is stored
     * just so onCameraChange can rotate it.
     */
    @Override
    public final void setDirectionView(final DirectionView directionView, final boolean landscape) {
        // A null widget is ignored and the slot for that orientation keeps its previous value.
        if (directionView == null) {
            return;
        }

        try {
            if (landscape) {
                directionViewLandscape = directionView;
                directionViewLandscape.setOnClickListener(this);
            } else {
                directionViewPortrait = directionView;
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setOverviewButtonView(final OverviewButtonView overviewButtonView, final boolean landscape) {
        if (overviewButtonView == null) {
            return;
        }

        try {
            // The listener is attached before the field is stored, so onClick can match the button
            // by reference once the assignment has run.
            overviewButtonView.setOnClickListener(this);

            if (landscape) {
                overviewButtonViewLandscape = overviewButtonView;
            } else {
                overviewButtonViewPortrait = overviewButtonView;
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setTrafficButtonView(final TrafficButtonView trafficButtonView, final boolean landscape) {
        if (trafficButtonView == null) {
            return;
        }

        try {
            trafficButtonView.setOnClickListener(this);

            if (landscape) {
                trafficButtonViewLandscape = trafficButtonView;
            } else {
                trafficButtonViewPortrait = trafficButtonView;
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setZoomButtonView(final ZoomButtonView zoomButtonView, final boolean landscape) {
        if (zoomButtonView == null) {
            return;
        }

        try {
            // The zoom buttons get their own listeners instead of this view, so onClick never sees
            // them; each press calls the inherited zoomIn or zoomOut.
            zoomButtonView.getZoomInBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    zoomIn();
                }
            });

            zoomButtonView.getZoomOutBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    zoomOut();
                }
            });

            if (landscape) {
                zoomButtonViewLandscape = zoomButtonView;
            } else {
                zoomButtonViewPortrait = zoomButtonView;
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void layoutIntersectionView(final boolean landscape, final int width, final int height) {
        // When the options turn off the cross display, the widget bounds are left as they were.
        if (!mAMapNaviViewOptions.isEyrieCrossDisplay()) {
            return;
        }

        if (landscape) {
            // Bounds from the options win over the computed defaults for the orientation.
            final Rect bounds = mAMapNaviViewOptions.getEyrieCrossLandscape();
            if (bounds != null) {
                setWidgetBounds(3, bounds.left, bounds.top, bounds.right, bounds.bottom);
            } else {
                // gaps is how much taller the given height is than this view, and it is taken off
                // the bottom edge. At density 1 with width 1920, height 1080 and a view height of
                // 1000, gaps is 80 and the bounds come out as 3, 86, 964, 910.
                final int gaps = height - getHeight();
                final int left = DpUtil.dpToPx(mContext, 3);
                final int top = DpUtil.dpToPx(mContext, 86);
                final int right = width / 2 + DpUtil.dpToPx(mContext, 4);
                final int bottom = height - DpUtil.dpToPx(mContext, 90) - gaps;
                setWidgetBounds(3, left, top, right, bottom);
            }
        } else {
            final Rect bounds = mAMapNaviViewOptions.getEyrieCrossVertical();
            if (bounds != null) {
                setWidgetBounds(3, bounds.left, bounds.top, bounds.right, bounds.bottom);
            } else {
                // Default portrait box spans the width less 3 and 5 dp and ends at 40 percent of
                // the height, for example 768 for a height of 1920.
                setWidgetBounds(3, DpUtil.dpToPx(mContext, 3), DpUtil.dpToPx(mContext, 51), width - DpUtil.dpToPx(mContext, 5), (int) (height * 0.4));
            }
        }
    }

    @Override
    public final void onClick(final View view) {
        if (view == trafficButtonViewLandscape || view == trafficButtonViewPortrait) {
            // The new traffic state is the opposite of what the map shows now, and setTrafficLine
            // keeps both traffic buttons in step with it.
            final boolean isTrafficEnabled = !aMap.isTrafficEnabled();
            setTrafficLine(isTrafficEnabled);
        } else if (view == directionViewLandscape) {
            try {
                // 地图朝向复位为正北
                final CameraUpdate cameraUpdate = CameraUpdateFactory.changeBearing(0);
                aMap.animateCamera(cameraUpdate);
                // enterUnlock is called after the bearing animation starts.
                enterUnlock();
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        } else if (view == overviewButtonViewLandscape || view == overviewButtonViewPortrait) {
            try {
                // Mode 2 switches to 1, and every other mode switches to 2, so repeated presses
                // alternate between those two modes.
                if (2 == currentShowMode) {
                    updateMapShowMode(1);
                } else {
                    updateMapShowMode(2);
                }

                // Each registered listener is told about the press after the mode has already
                // changed.
                for (final AMapNaviViewListener viewListener : viewListenerList) {
                    viewListener.onScanViewButtonClick();
                }
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void setTrafficLine(final boolean trafficOpen) {
        super.setTrafficLine(trafficOpen);

        // Both orientations are updated so the button that is not on screen still shows the right
        // state when the orientation flips.
        if (null != trafficButtonViewLandscape) {
            trafficButtonViewLandscape.setIsTrafficOpen(trafficOpen);
        }

        if (null != trafficButtonViewPortrait) {
            trafficButtonViewPortrait.setIsTrafficOpen(trafficOpen);
        }
    }

    @Override
    public final void setRouteMarkerVisible(final boolean startMarker, final boolean endMarker, final boolean wayMarker, final boolean isStartMarkerSelect, final boolean isEndMarkerSelect) {
        showStartMarker = startMarker;
        showEndMarker = endMarker;
        showWayMarker = wayMarker;
        // The three inherited flags take the start, end and way values in that order, so they
        // always match the marker flags.
        cameraDistanceVisible = showStartMarker;
        vectorlineVisible = showEndMarker;
        trafficAnnotationVisible = showWayMarker;

        // With no view manager yet, only the fields change; onNaviStart sends them later.
        if (viewManager != null) {
            viewManager.setShowRouteAnnotation(showStartMarker, showEndMarker, showWayMarker);
        }
    }

    @Override
    public final void setTrafficLightsVisible(final boolean showTrafficLights) {
        this.showTrafficLights = showTrafficLights;

        if (viewManager != null) {
            viewManager.setShowTrafficLights(showTrafficLights);
        }
    }

    @Override
    public final void setCarOverlayVisible(final boolean visible) {
        if (viewManager != null) {
            viewManager.setShowCar(visible);
        }
    }

    @Override
    public final void changeLockCamera() {
        try {
            // The lock zoom follows the options only while automatic zoom is off, but the lock
            // tilt follows them whenever it differs.
            if (mAMapNaviViewOptions.getZoom() != mLockZoom && !mAMapNaviViewOptions.isAutoChangeZoom()) {
                mLockZoom = mAMapNaviViewOptions.getZoom();
            }
            if (mAMapNaviViewOptions.getTilt() != mLockTilt) {
                mLockTilt = mAMapNaviViewOptions.getTilt();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void checkViewOptions() {
        super.checkViewOptions();
        // The lane widget only works when the layout is visible and lane info is turned on.
        final boolean adjustLaneWidget = mAMapNaviViewOptions.isLayoutVisible() && mAMapNaviViewOptions.isLaneInfoShow();
        if (viewManager != null) {
            viewManager.setWidgetLaneEffective(adjustLaneWidget);
        }

        /* 路口放大图的显示和隐藏 */
        showCrossWidget(mAMapNaviViewOptions.isLayoutVisible() && mAMapNaviViewOptions.isEyrieCrossDisplay());
        /* 车速视图的显示和隐藏 */
        showSpeedWidget(mAMapNaviViewOptions.isLayoutVisible() && 1 == mAMapNavi.getNaviType());
        /* 路况视图的显示和隐藏 */
        showTmcWidget(!eagleMapEnabled && mAMapNaviViewOptions.isLayoutVisible() && mAMapNaviViewOptions.isTrafficBarEnabled());

        /* 出发点图标 */
        Bitmap image = mAMapNaviViewOptions.getStartMarker();
        // Each bitmap is sent as PNG bytes together with its length and size under a fixed slot
        // index: 0 start, 1 destination, 2 way point, 3 car, 4 corners, 6 monitor point. Slot 5 is
        // set in applyViewOptions. A null bitmap leaves that slot unchanged.
        if (image != null) {
            final byte[] imageArrayBytes = EyrieNaviView.toPngBytes(image);
            setRouteIcon(0, imageArrayBytes, imageArrayBytes.length, image.getWidth(), image.getHeight());
        }

        /* 目的地图标 */
        image = mAMapNaviViewOptions.getEndMarker();
        if (image != null) {
            final byte[] imageArrayBytes = EyrieNaviView.toPngBytes(image);
            setRouteIcon(1, imageArrayBytes, imageArrayBytes.length, image.getWidth(), image.getHeight());
        }

        /* 途经点图标 */
        image = mAMapNaviViewOptions.getWayMarker();
        if (image != null) {
            final byte[] imageArrayBytes = EyrieNaviView.toPngBytes(image);
            setRouteIcon(2, imageArrayBytes, imageArrayBytes.length, image.getWidth(), image.getHeight());
        }

        /* 自车图标 */
        image = mAMapNaviViewOptions.getCarBitmap();
        if (image != null) {
            final byte[] imageArrayBytes = EyrieNaviView.toPngBytes(image);
            setRouteIcon(3, imageArrayBytes, imageArrayBytes.length, image.getWidth(), image.getHeight());
        }

        /* 四角 */
        image = mAMapNaviViewOptions.getFourCornersBitmap();
        if (image != null) {
            final byte[] imageArrayBytes = EyrieNaviView.toPngBytes(image);
            setRouteIcon(4, imageArrayBytes, imageArrayBytes.length, image.getWidth(), image.getHeight());
        }

        /* 监控点 */
        image = mAMapNaviViewOptions.getMonitorMarker();
        if (image != null) {
            final byte[] imageArrayBytes = EyrieNaviView.toPngBytes(image);
            setRouteIcon(6, imageArrayBytes, imageArrayBytes.length, image.getWidth(), image.getHeight());
        }

        // 设置RouteOverlayOption网图项内容
        final RouteOverlayOptions routeOverlayOptions = mAMapNaviViewOptions.getRouteOverlayOptions();

        // routeArrowStyle is one shared object that is changed and sent three times, so each send
        // carries every field set so far, and the last one also fixes the width at 80.
        final int arrowColor = routeOverlayOptions.getArrowColor();
        if (viewManager != null) {
            routeArrowStyle.surfaceColor = arrowColor;
            viewManager.setRouteArrowStyle(routeArrowStyle);
        }

        final int arrowSideColor = routeOverlayOptions.getArrowSideColor();
        if (viewManager != null) {
            routeArrowStyle.wallColor = arrowSideColor;
            viewManager.setRouteArrowStyle(routeArrowStyle);
        }

        final boolean isTurnArrowIs3D = routeOverlayOptions.isTurnArrowIs3D();
        if (viewManager != null) {
            routeArrowStyle.is3d = isTurnArrowIs3D;
            routeArrowStyle.width = 80;
            viewManager.setRouteArrowStyle(routeArrowStyle);
        }

        final float lineWidth = routeOverlayOptions.getLineWidth();
        // A width of zero or less keeps the view manager's current line width.
        if (lineWidth > 0) {
            if (viewManager != null) {
                viewManager.setLineWidth(lineWidth);
            }
        }

        final CoreRouteDashedLineColor coreRouteDashedLineColor = routeOverlayOptions.getDashedLineColor();
        if (coreRouteDashedLineColor != null) {
            if (viewManager != null) {
                viewManager.setDashedLineColor(coreRouteDashedLineColor);
            }
        }

        final CoreRoutePassLineColor coreRouteGreyColor = routeOverlayOptions.getRouteGreyColor();
        if (coreRouteGreyColor != null) {
            if (viewManager != null) {
                viewManager.setRouteGreyColor(coreRouteGreyColor);
            }
        }

        final List<CoreRouteTrafficStatusColor> coreRouteStatusColor = routeOverlayOptions.getRouteStatusColor();
        // A null or empty status colour list leaves the current traffic colours in place.
        if (coreRouteStatusColor != null && !coreRouteStatusColor.isEmpty()) {
            if (viewManager != null) {
                viewManager.setRouteStatusColor(coreRouteStatusColor);
            }
        }

        /* camera */
        changeLockCamera();
    }

    @Override
    public final void applyViewOptions() {
        super.applyViewOptions();

        // 设置RouteOverlayOption网图项内容
        final RouteOverlayOptions routeOverlayOptions = mAMapNaviViewOptions.getRouteOverlayOptions();
        // Without route overlay options, only the base options are applied.
        if (routeOverlayOptions == null) {
            return;
        }

        final Bitmap arrowOnRoad = routeOverlayOptions.getArrowOnTrafficRoute();
        if (arrowOnRoad != null) {
            final byte[] arrowOnRoadPngBytes = EyrieNaviView.toPngBytes(arrowOnRoad);
            setRouteIcon(5, arrowOnRoadPngBytes, arrowOnRoadPngBytes.length, arrowOnRoad.getWidth(), arrowOnRoad.getHeight());
        }
    }

    @Override
    public final void onTouch(final MotionEvent event) {
        super.onTouch(event);

        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    @Override
    public final void onMapLoaded() {
        super.onMapLoaded();

        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    @Override
    public final void onCameraChange(final CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);

        if (directionViewLandscape != null) {
            // The compass turns against the map, so a bearing of 90 gives a rotation of 270.
            directionViewLandscape.setRotate(360 - cameraPosition.bearing);
        }
        if (directionViewPortrait != null) {
            directionViewPortrait.setRotate(360 - cameraPosition.bearing);
        }

        if (zoomButtonViewPortrait != null) {
            // Uses exact float matches with the zoom limits 20 and 3. At 20 only zoom-in is
            // disabled and zoom-out keeps its state, and the reverse at 3; any other zoom enables
            // both.
            if (cameraPosition.zoom == 20f) {
                zoomButtonViewPortrait.getZoomInBtn().setEnabled(false);
            } else if (cameraPosition.zoom == 3f) {
                zoomButtonViewPortrait.getZoomOutBtn().setEnabled(false);
            } else {
                zoomButtonViewPortrait.getZoomInBtn().setEnabled(true);
                zoomButtonViewPortrait.getZoomOutBtn().setEnabled(true);
            }
        }

        if (zoomButtonViewLandscape != null) {
            if (cameraPosition.zoom == 20f) {
                zoomButtonViewLandscape.getZoomInBtn().setEnabled(false);
            } else if (cameraPosition.zoom == 3f) {
                zoomButtonViewLandscape.getZoomOutBtn().setEnabled(false);
            } else {
                zoomButtonViewLandscape.getZoomInBtn().setEnabled(true);
                zoomButtonViewLandscape.getZoomOutBtn().setEnabled(true);
            }
        }

        // The external listener hears about the change only after the widgets have been updated.
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    @Override
    public final void onCameraChangeFinish(final CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);

        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(marker);
        }
        // Returns false after notifying, so the click is reported as not consumed and the map's
        // own marker handling still runs.
        return false;
    }

    @Override
    public final void onPolylineClick(final Polyline polyline) {
        if (onPolylineClickListener != null) {
            onPolylineClickListener.onPolylineClick(polyline);
        }
    }

    @Override
    public final void onNaviStart() {
        super.onNaviStart();

        try {
            // Sends the stored flags again because the setters reach the view manager only if it
            // already existed when they were called. Any exception here is printed, and the base
            // start logic has already run by then.
            showTrafficLights(showTrafficLights);
            showRouteAnnotation(showStartMarker, showEndMarker, showWayMarker);

            /* 车速视图的显示和隐藏 */
            showSpeedWidget(mAMapNaviViewOptions.isLayoutVisible() && 1 == mAMapNavi.getNaviType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
