/*
 * Binds a navigation map view to a native route-rendering manager that draws the route, car,
 * camera markers and on-screen widgets (lane, traffic bar, speed, intersection, eagle map) over
 * the map. The map's per-frame renderer callback posts work back to the manager. Map callbacks,
 * touches and button clicks are turned into show-mode changes and native calls. Option changes are
 * pushed by checkViewOptions. At most one instance is active at a time, tracked in a process-wide
 * holder under a class-level lock, and many option pushes wait until the view is active. Layout
 * methods compute widget rectangles from screen size and pass them to setWidgetBounds.
 */
package app.navi.eyrie.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteArrowStyle;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import com.autonavi.ae.maps.CoreTexture;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;
import com.autonavi.base.ae.gmap.AMapAppRequestParam;
import com.autonavi.base.ae.gmap.AMapAppResourceItem;
import com.autonavi.base.ae.gmap.ResourceCallback;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;

public class EyrieNaviView extends AbstractNaviView {
  /**
   * Assigned in the static block and passed as the last argument when init enables navigation
   * labels.
   */
  public static final int ZERO;

  public OverviewButtonView overviewButtonView;
  public DirectionView directionView;
  public TrafficButtonView trafficButtonMain;
  public TrafficButtonView trafficButtonSecondary;
  public ZoomButtonView zoomButtonView;
  public ZoomButtonView zoomButtonViewBackup;
  /**
   * Native manager for every drawing call; each forwarding method tolerates it being null, which
   * happens if init fails before creating it.
   */
  public AMapNaviCoreEyrieViewManager viewManager;
  /**
   * Created in init before nativeInit so it can be handed to the manager; it also receives the
   * listener passed to setNaviViewChangeListener.
   */
  public AMapNaviCoreEyrieObserver eyrieObserver;
  /**
   * Fed every touch by onTouch, which calls it without a null check, so init must have reached its
   * creation first.
   */
  public GestureDetector gestureDetector;
  /**
   * One style object is reused and changed field by field in checkViewOptions; each
   * setRouteArrowStyle call sends every field set so far, not only the one just changed.
   */
  public CoreRouteArrowStyle routeArrowStyle = new CoreRouteArrowStyle();
  /**
   * When true, taps over the eagle map are taken by this view; also read by the gesture listener
   * and the TMC widget decision.
   */
  public volatile boolean eagleMapEnabled = false;
  /**
   * True while this instance owns the holder's active slot; the per-frame render task reads it
   * from another thread, hence volatile.
   */
  public volatile boolean viewActivated = false;
  /**
   * Set first in onDestroy so a late onMapLoaded returns before activating a destroyed view.
   */
  public volatile boolean viewDestroyed = false;
  public OverviewButtonView overviewButtonViewBackup;
  public DirectionView directionViewBackup;
  /**
   * Last requested traffic-light visibility, reapplied when navigation starts.
   */
  public boolean trafficLightsVisible = true;
  /**
   * Cached copy of the camera-bubble option so checkViewOptions only writes it to the route
   * overlay options when it changes.
   */
  public boolean cameraBubbleShown = true;
  /**
   * These three flags are kept by showRouteAnnotation and setRouteMarkerVisible and replayed by
   * onNaviStart after onArrivedEnd has cleared the annotations.
   */
  public boolean cameraDistanceVisible = true;
  public boolean vectorlineVisible = true;
  public boolean trafficAnnotationVisible = true;

  static {
    ZERO = 0;
  }

  /**
   * Runs init right after the base constructor, so the map and event handler set up there exist
   * before the manager is created.
   */
  public EyrieNaviView(Context context) {
    super(context);
    init(context);
  }

  /**
   * Serves a map resource request from images held by the native manager, keyed by the request
   * URL. The byte length of the image data becomes the item size and the image is marked as
   * premultiplied-alpha at scale 1. If the URL is missing, the manager is null or it has no image
   * for that URL, the request falls through to the base class, so the callback is answered by one
   * path or the other.
   */
  @Override public void onRequest(AMapAppRequestParam param) {
    if (param != null && param.getUrl() != null && viewManager != null) {
      ResourceCallback callback = param.getCallback();
      CoreTexture item = viewManager.getCustomImage(param.getUrl());
      if (item != null && callback != null) {
        AMapAppResourceItem resourceItem = new AMapAppResourceItem();
        resourceItem.setData(item.data);
        resourceItem.setImageWidth(item.width);
        resourceItem.setImageHeight(item.height);
        resourceItem.setSize(item.data.length);
        resourceItem.setPreAlpha(true);
        resourceItem.setImageScale(1.0F);
        resourceItem.setResourceType(1);
        callback.callSuccess(resourceItem);
      } else {
        super.onRequest(param);
      }
    } else {
      super.onRequest(param);
    }
  }

  /**
   * Only in the custom view model: the direction button turns the map north-up by animating
   * bearing to 0 and then calls enterUnlock. Either overview button toggles between show modes 2
   * and 1 (any mode other than 2 goes to 2) and tells each listener. Either traffic button flips
   * the traffic layer from its current state. Errors are printed, not thrown.
   */
  @Override public void onClick(View view) {
    if (isCustomViewModel) {
      try {
        if (this.directionView == view) {
          try {
            CameraUpdate cu = CameraUpdateFactory.changeBearing(0.0F);
            this.aMap.animateCamera(cu);

            this.enterUnlock();
          } catch (Throwable e) {
            e.printStackTrace();
          }
        } else if (this.overviewButtonViewBackup == view || this.overviewButtonView == view) {
          if (this.isCustomViewModel) {
            try {
              if (2 == this.currentShowMode) {
                this.updateMapShowMode(1);
              } else {
                this.updateMapShowMode(2);
              }

              for (AMapNaviViewListener listener : this.viewListenerList) {
                listener.onScanViewButtonClick();
              }
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }
        } else if (this.trafficButtonMain == view || this.trafficButtonSecondary == view) {
          this.setTrafficLine(this.aMap.isTrafficEnabled() ? false : true);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returning true in the custom model tells the map the click is handled and forwards it to the
   * user listener; listener failures are swallowed so they cannot break map event handling.
   */
  @Override public boolean onMarkerClick(Marker marker) {
    if (isCustomViewModel) {
      try {
        AMap.OnMarkerClickListener listener = this.onMarkerClickListener;
        if (listener != null) {
          listener.onMarkerClick(marker);
        }
      } catch (Throwable e) {
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Order matters here: options are applied, outside the custom model the map view is cached once
   * per native engine ID, navigation info is refreshed and listeners hear the view loaded. Then,
   * under the class lock, any previously active view is deactivated before this one takes the
   * holder slot and activates the manager on the map's native controller. checkViewOptions runs
   * last because several of its branches only act once viewActivated is true.
   */
  @Override public void onMapLoaded() {
    if (this.viewDestroyed) {
      return;
    }
    this.applyViewOptions();
    if (!this.isCustomViewModel) {
      MapViewRegistry registry = MapViewRegistry.getInstance();
      TextureMapView mapView = this.mapView;
      MapViewCache cache = registry.mapViewCache;
      // putIfAbsent-style insert: a second load for the same engine ID keeps the map view cached
      // first.
      if (cache != null && mapView != null && mapView.getMap() != null) {
        int mapEngineId = mapView.getMap().getNativeMapEngineID();
        if (cache.mapViews == null) {
          cache.mapViews = new HashMap<>();
        }
        if (!cache.mapViews.containsKey(mapEngineId)) {
          cache.mapViews.put(mapEngineId, mapView);
        }
      }
    }

    if (this.mAMapNavi != null) {
      this.mAMapNavi.refreshNaviInfo();
    }

    for (AMapNaviViewListener listener : this.viewListenerList) {
      listener.onNaviViewLoaded();
    }

    synchronized (EyrieNaviView.class) {
      if (!this.viewActivated) {
        NaviViewHolder holder = NaviViewHolder.getInstance(this.mContext);
        EyrieNaviView activeView = holder.activeView;
        if (activeView != null) {
          // Must come before assigning holder.activeView, because deactivateView clears the holder
          // slot to null; reversing the order would wipe out this view's registration.
          activeView.deactivateView();
        }

        holder.activeView = this;
        long nativeController = this.aMap.getNativeMapController();
        if (this.viewManager != null) {
          this.viewManager.activate(nativeController);
        }

        this.viewActivated = true;
      }
    }

    this.checkViewOptions();
    if (this.isCustomViewModel && this.onMapLoadedListener != null) {
      this.onMapLoadedListener.onMapLoaded();
    }
  }

  @Override public void onPolylineClick(Polyline polyline) {
    if (isCustomViewModel) {
      try {
        AMap.OnPolylineClickListener listener = this.onPolylineClickListener;
        if (listener != null) {
          listener.onPolylineClick(polyline);
        }
      } catch (Throwable e) {
      }

    }
  }

  /**
   * Every touch passes to the helper first, then is mapped to the manager's action code:
   * MotionEvent down, up and cancel keep their values and all others, including moves, become 5.
   * Any touch outside the eagle map switches to show mode 3, so a drag restarts the auto-lock
   * timer on each event through updateMapShowMode. The event then goes to the manager, the user
   * touch listener and the gesture detector, in that order.
   */
  @Override public void onTouch(MotionEvent motionEvent) {
    DpUtil.handleTouch(this.mActivity, this.aMap, motionEvent);
    byte touchAct;
    if (0 == motionEvent.getAction()) {
      touchAct = 0;
    } else if (1 == motionEvent.getAction()) {
      touchAct = 1;
    } else if (3 == motionEvent.getAction()) {
      touchAct = 3;
    } else {
      touchAct = 5;
    }

    if (!eagleMapEnabled) {
      updateMapShowMode(3);
    } else {
      if (!this.isEagleMapClicked(motionEvent.getX(), motionEvent.getY())) {
        updateMapShowMode(3);
      }
    }

    float x = motionEvent.getX();
    float y = motionEvent.getY();
    if (this.viewManager != null) {
      this.viewManager.onTouchEvent(x, y, touchAct);
    }

    if (this.isCustomViewModel && this.onMapTouchListener != null) {
      this.onMapTouchListener.onTouch(motionEvent);
    }

    this.gestureDetector.onTouchEvent(motionEvent);
  }

  /**
   * Lets the base class skip its own single-tap handling when the tap lands on the enabled eagle
   * map, leaving the gesture listener to toggle show mode instead.
   */
  @Override public boolean isInterceptorSignleClick(MotionEvent mc) {
    return eagleMapEnabled && isEagleMapClicked(mc.getX(), mc.getY());
  }

  /**
   * The destroyed flag is set before deactivation and native teardown, and the base cleanup still
   * runs when either throws, because the exception is caught first.
   */
  @Override public void onDestroy() {
    try {
      this.viewDestroyed = true;
      this.deactivateView();
      if (this.viewManager != null) {
        this.viewManager.nativeDestroy();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    super.onDestroy();
  }

  /**
   * Re-applies route overlays that onArrivedEnd switched off. Camera distance follows the option
   * only in the custom model and is otherwise forced off. The speed widget needs the navi type to
   * equal 1, plus layout visibility in the custom model. A failure in any step skips the remaining
   * ones and is logged.
   */
  @Override public void onNaviStart() {
    super.onNaviStart();

    try {
      this.showVectorline(this.mAMapNaviViewOptions.isLeaderLineEnabled());
      this.showTurnArrow(this.mAMapNaviViewOptions.isNaviArrowVisible());
      this.showCamera(this.mAMapNaviViewOptions.getRouteOverlayOptions().isShowCameOnRoute());
      if (this.isCustomViewModel) {
        this.showCameraDistance(this.mAMapNaviViewOptions.isShowCameraDistance());
      } else {
        // requireNonNull throws if the settings singleton is null; the catch below then logs it
        // and the steps after it are skipped.
        Objects.requireNonNull(NaviSettings.getInstance(this.mContext));
        this.showCameraDistance(false);
      }

      this.showTrafficLights(this.trafficLightsVisible);
      this.showRouteAnnotation(this.cameraDistanceVisible, this.vectorlineVisible,
          this.trafficAnnotationVisible);
      if (this.isCustomViewModel) {
        this.showSpeedWidget(
            this.mAMapNaviViewOptions.isLayoutVisible() && 1 == this.mAMapNavi.getNaviType());
      } else {
        this.showSpeedWidget(1 == this.mAMapNavi.getNaviType());
      }
    } catch (Throwable e) {
      e.printStackTrace();
      LogUtils.logError(e, "AMapNaviCoreEyrieView", "onNaviStart");
    }

  }

  /**
   * Hides each route decoration at arrival; the three annotation fields are reset to false too, so
   * onNaviStart replays them as off unless something sets them again.
   */
  @Override public void onArrivedEnd() {
    super.onArrivedEnd();

    try {
      this.showVectorline(false);
      this.showTurnArrow(false);
      this.showCamera(false);
      this.showCameraDistance(false);
      this.showTrafficLights(false);
      this.showRouteAnnotation(false, false, false);
      if (this.isCustomViewModel && this.trafficButtonMain != null) {
        this.trafficButtonMain.setVisibility(View.GONE);
      }
    } catch (Throwable e) {
      e.printStackTrace();
      LogUtils.logError(e, "AMapNaviCoreEyrieView", "onArrivedEnd");
    }

  }

  /**
   * Keeps compass widgets opposite to the map bearing, e.g. bearing 30 gives rotation 330. Zoom
   * buttons are disabled only at exactly 20 (zoom-in) or exactly 3 (zoom-out); any other zoom, say
   * 19.5 after leaving 20, re-enables both. Only listeners of the MyNaviViewListener subtype get
   * the camera change.
   */
  @Override public void onCameraChange(CameraPosition cameraPosition) {
    try {
      if (this.directionView != null) {
        this.directionView.setRotate(360.0F - cameraPosition.bearing);
      }

      if (this.directionViewBackup != null) {
        this.directionViewBackup.setRotate(360.0F - cameraPosition.bearing);
      }

      if (this.zoomButtonViewBackup != null) {
        if (20.0F == cameraPosition.zoom) {
          this.zoomButtonViewBackup.getZoomInBtn().setEnabled(false);
        } else if (3.0F == cameraPosition.zoom) {
          this.zoomButtonViewBackup.getZoomOutBtn().setEnabled(false);
        } else {
          this.zoomButtonViewBackup.getZoomInBtn().setEnabled(true);
          this.zoomButtonViewBackup.getZoomOutBtn().setEnabled(true);
        }
      }

      if (this.zoomButtonView != null) {
        if (20.0F == cameraPosition.zoom) {
          this.zoomButtonView.getZoomInBtn().setEnabled(false);
        } else if (3.0F == cameraPosition.zoom) {
          this.zoomButtonView.getZoomOutBtn().setEnabled(false);
        } else {
          this.zoomButtonView.getZoomInBtn().setEnabled(true);
          this.zoomButtonView.getZoomOutBtn().setEnabled(true);
        }
      }

      for (AMapNaviViewListener listener : this.viewListenerList) {
        if (listener instanceof MyNaviViewListener) {
          ((MyNaviViewListener) listener).onCameraChange(cameraPosition);
        }
      }

      if (this.isCustomViewModel && this.onCameraChangeListener != null) {
        this.onCameraChangeListener.onCameraChange(cameraPosition);
      }
    } catch (Throwable e) {
      e.printStackTrace();
      LogUtils.logError(e, CLASS_NAME, "onCameraChange");
    }

  }

  /**
   * Only the user's camera listener is told, and only in the custom view model.
   */
  @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
    try {
      if (this.isCustomViewModel && this.onCameraChangeListener != null) {
        this.onCameraChangeListener.onCameraChangeFinish(cameraPosition);
      }
    } catch (Throwable e) {
      e.printStackTrace();
      LogUtils.logError(e, CLASS_NAME, "onCameraChangeFinish");
    }

  }

  /**
   * Consuming the long click on an overview button sets the helper's long-press flag; returning
   * true stops Android from also delivering a click for that press.
   */
  @Override public boolean onLongClick(View view) {
    if (!this.isCustomViewModel) {
      return false;
    }
    if (this.overviewButtonView != view && this.overviewButtonViewBackup != view) {
      return false;
    }
    DpUtil.longPressed = true;
    return true;
  }

  /**
   * Creates the manager, hooks a per-frame renderer, then builds the observer and gesture detector
   * and initialises the native side with density, engine ID and the dark-style flag. Widget
   * defaults and colors follow that call. Everything sits in one try, so an exception stops all
   * later steps and leaves the rest of the fields at their defaults.
   */
  @Override public void init(Context context) {
    super.init(context);

    try {
      this.viewManager = new AMapNaviCoreEyrieViewManager();
      // 每帧渲染前在主线程执行 eyrie 的渲染任务
      aMap.setCustomRenderer(new CustomRenderer() {
        @Override public void OnMapReferencechanged() {

        }

        @Override public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {

        }

        @Override public void onSurfaceChanged(GL10 gl10, int i, int i1) {

        }

        @Override public void onDrawFrame(GL10 gl10) {
          // The posted task runs later than the frame callback, so activation and the manager are
          // checked when it runs, not when it is posted.
          mEventHandler.post(new Runnable() {
            @Override public void run() {
              if (viewActivated && null != viewManager) {
                // eyrie渲染
                viewManager.performTasksBeforeFrameRendering();
              }
            }
          });
        }
      });
      // 关闭地图缩放控件
      this.aMap.getUiSettings().setZoomControlsEnabled(false);
      aMap.setNaviLabelEnable(true, 10, ZERO);
      this.eyrieObserver = new EyrieViewObserver(this.mContext, this);
      // 创建eyrie手势
      this.gestureDetector = new GestureDetector(this.mContext, new EagleGestureListener());
      boolean darkStyle = FeatureFlags.darkTmcStyle;
      float screenScale = this.mContext.getResources().getDisplayMetrics().density;
      // 初始化 eyrie view
      int mapEngineID = this.aMap.getNativeMapEngineID();
      if (viewManager != null) {
        viewManager.nativeInit(eyrieObserver, screenScale, mapEngineID, darkStyle);
      }
      // Eagle map starts on only when the stored preference is true, the page's navi type is
      // DRIVER and the feature flag is set; setEagleMapEnabled then also hides the TMC widget when
      // it is on.
      eagleMapEnabled =
          PrefsUtils.getBoolean(mContext, "MUSIC_SHOW_EAGLE_MAP_MODE", false) && AmapNaviPage
              .getInstance()
              .getNaviType() == AmapNaviType.DRIVER && FeatureFlags.eagleMapFeatureEnabled;

      setEagleMapEnabled(eagleMapEnabled);
      if (viewManager != null) {
        viewManager.setWidgetLaneEffective(true);
      }
      boolean isSpeedEffective = 1 == mAMapNavi.getNaviType();
      this.showSpeedWidget(isSpeedEffective);
      this.showCar(true);
      this.showTrafficLights(this.trafficLightsVisible);
      this.showRouteAnnotation(true, true, true);
      float screenScaleTemp = this.mContext.getResources().getDisplayMetrics().density;
      if (this.viewManager != null) {
        this.viewManager.setScreenScale(screenScaleTemp);
      }
      if (this.viewManager != null) {
        this.viewManager.setCarCompassRadius(48);
      }
      if (this.viewManager != null) {
        this.viewManager.setVectorlineWidth(2);
      }
      // The last color depends on darkStyle; the six values follow the parameter order of
      // setTmcRouteStatusColor.
      this.setTmcRouteStatusColor(4278227455L, 4278237727L, 4294949376L, 4294122784L, 4289202443L,
          darkStyle ? 4278291561L : 4278237727L);
      if (this.viewManager != null) {
        this.viewManager.setTMCStyle(4291940817L, 3, 35, 35, 3, 31, 19);
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.logError(e, "AMapNaviCoreEyrieView", "init");
    }
  }

  /**
   * Pushes the current view options into the manager. Speed widget, traffic button, traffic line,
   * over-speed pulse, eagle map, cross widget, TMC widget, icons and arrow style are sent only
   * once the view is active, so calls made before onMapLoaded skip them and onMapLoaded runs this
   * again. Auto-zoom, cameras, turn arrow, grey-after-pass, leader line, route and backup route,
   * day/night and drive-way are sent on every call.
   */
  @Override public void checkViewOptions() {
    if (this.isCustomViewModel) {
      if (this.cameraBubbleShown != this.mAMapNaviViewOptions.isCameraBubbleShow()) {
        this.cameraBubbleShown = this.mAMapNaviViewOptions.isCameraBubbleShow();
        this.mAMapNaviViewOptions.getRouteOverlayOptions().setOnRouteCameShow(cameraBubbleShown);
      }
    }

    boolean enabled;
    if (this.isCustomViewModel && this.viewActivated) {
      enabled = this.mAMapNaviViewOptions.isLayoutVisible()
          && 1 == this.mAMapNavi.getNaviType();
      this.showSpeedWidget(enabled);
      this.updateTrafficButtonVisibility();
      this.setTrafficLine(this.mAMapNaviViewOptions.isTrafficLine());
    }

    enabled = this.mAMapNaviViewOptions.isAutoChangeZoom();
    if (this.viewManager != null) {
      this.viewManager.switchAutoZoomMapLevel(enabled);
    }

    this.showCamera(this.mAMapNaviViewOptions.getRouteOverlayOptions().isShowCameOnRoute());

    if (this.isCustomViewModel) {
      this.showCameraDistance(this.mAMapNaviViewOptions.isShowCameraDistance());
    } else {
      Objects.requireNonNull(NaviSettings.getInstance(this.mContext));
      this.showCameraDistance(false);
    }

    this.showTurnArrow(this.mAMapNaviViewOptions.isNaviArrowVisible());
    enabled = this.mAMapNaviViewOptions.isAfterRouteAutoGray();
    if (this.viewManager != null) {
      this.viewManager.setShowGreyAfterPass(enabled);
    }

    this.showVectorline(this.mAMapNaviViewOptions.isLeaderLineEnabled());
    enabled = this.mAMapNaviViewOptions.isAutoDrawRoute();
    if (this.viewManager != null) {
      this.viewManager.setShowRoute(enabled);
    }

    // The backup route is shown only when routes are drawn automatically and the backup overlay
    // option is also on.
    enabled =
        this.mAMapNaviViewOptions.isAutoDrawRoute()
            && this.mAMapNaviViewOptions.isDrawBackUpOverlay();
    if (this.viewManager != null) {
      this.viewManager.switchShowBackupRoute(enabled);
    }

    this.updateDayNightMode();
    this.updateDriveWayVisibility();
    if (FeatureFlags.overSpeedPulseEnabled && this.viewActivated) {
      if (this.isCustomViewModel) {
        // Called without a null check on the manager, unlike the calls around it.
        this.viewManager.setWidgetOverSpeedPulseEffective(
            this.mAMapNaviViewOptions.isWidgetOverSpeedPulseEffective());
      } else {
        this.viewManager.setWidgetOverSpeedPulseEffective(true);
      }
    }

    if (this.isCustomViewModel && this.viewActivated) {
      this.setEagleMapEnabled(
          FeatureFlags.eagleMapFeatureEnabled && this.mAMapNaviViewOptions.isEagleMapVisible());
      this.showCrossWidget(this.mAMapNaviViewOptions.isEyrieCrossDisplay());

      // The TMC widget needs eagle map off, layout visible and the traffic bar enabled; since
      // setEagleMapEnabled just ran, eagleMapEnabled here already reflects the current option.
      this.showTmcWidget(!this.eagleMapEnabled
          && this.mAMapNaviViewOptions.isLayoutVisible() && this.mAMapNaviViewOptions
              .isTrafficBarEnabled());
      // A line width of 0 or less keeps whatever width the manager already has.
      if (this.mAMapNaviViewOptions.getRouteOverlayOptions().getLineWidth() > 0.0F) {
        float lineWidth = this.mAMapNaviViewOptions.getRouteOverlayOptions().getLineWidth();
        if (null != viewManager) {
          this.viewManager.setLineWidth(lineWidth);
        }
      }

      this.changeLockCamera();
      Bitmap bitmapStart = this.mAMapNaviViewOptions.getStartMarker();
      Bitmap bitmapEnd;
      if (bitmapStart != null) {

        // Start, end, car, four-corner and traffic-arrow icons are sent as PNG bytes with the
        // array length as size; types 0 to 5 are passed as shown.
        byte[] byteArray = toPngBytes(bitmapStart);
        this.setRouteIcon(0, byteArray, byteArray.length, bitmapStart.getWidth(),
            bitmapStart.getHeight());
      }

      bitmapEnd = this.mAMapNaviViewOptions.getEndMarker();
      if (bitmapEnd != null) {
        byte[] byteArray = toPngBytes(bitmapEnd);
        this.setRouteIcon(1, byteArray, byteArray.length, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
      }

      bitmapEnd = this.mAMapNaviViewOptions.getWayMarker();
      if (bitmapEnd != null) {
        // Unlike the PNG icons, the waypoint icon is sent as raw pixel bytes copied from the
        // bitmap, so the size passed is getByteCount rather than an encoded length.
        int size2 = bitmapEnd.getByteCount();
        ByteBuffer buffer2 = ByteBuffer.allocate(size2);
        bitmapEnd.copyPixelsToBuffer(buffer2);
        byte[] byteArray = buffer2.array();
        this.setRouteIcon(2, byteArray, size2, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
      }

      bitmapEnd = this.mAMapNaviViewOptions.getCarBitmap();
      if (bitmapEnd != null) {
        byte[] byteArray = toPngBytes(bitmapEnd);
        this.setRouteIcon(3, byteArray, byteArray.length, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
      }

      bitmapEnd = this.mAMapNaviViewOptions.getFourCornersBitmap();
      if (bitmapEnd != null) {
        byte[] byteArray = toPngBytes(bitmapEnd);
        this.setRouteIcon(4, byteArray, byteArray.length, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
      }

      bitmapEnd = this.mAMapNaviViewOptions.getMonitorMarker();
      if (bitmapEnd != null) {
        // The monitor marker is copied once as raw pixels and the same buffer is registered under
        // each of the eleven camera icon IDs below.
        int size = bitmapEnd.getByteCount();
        ByteBuffer buffer = ByteBuffer.allocate(size);
        bitmapEnd.copyPixelsToBuffer(buffer);
        byte[] byteArray = buffer.array();
        this.setCameraIcon(110986, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110987, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110988, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110989, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110990, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110991, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110992, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110993, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110994, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110995, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
        this.setCameraIcon(110996, byteArray, size, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
      }

      RouteOverlayOptions routeOverlayOptions =
          this.mAMapNaviViewOptions.getRouteOverlayOptions();
      bitmapEnd = routeOverlayOptions.getArrowOnTrafficRoute();
      if (bitmapEnd != null) {
        byte[] byteArray = toPngBytes(bitmapEnd);
        this.setRouteIcon(5, byteArray, byteArray.length, bitmapEnd.getWidth(),
            bitmapEnd.getHeight());
      }

      // Each of the three arrow settings re-sends the whole shared style; by the third call
      // surface color, wall color and 3D flag are all set and width is forced to 0.
      int arrowColor = routeOverlayOptions.getArrowColor();
      if (this.viewManager != null) {
        this.routeArrowStyle.surfaceColor = arrowColor;
        this.viewManager.setRouteArrowStyle(this.routeArrowStyle);
      }

      int arrowSideColor = routeOverlayOptions.getArrowSideColor();
      if (this.viewManager != null) {
        this.routeArrowStyle.wallColor = arrowSideColor;
        this.viewManager.setRouteArrowStyle(this.routeArrowStyle);
      }

      boolean turnArrowIs3D = routeOverlayOptions.isTurnArrowIs3D();
      if (this.viewManager != null) {
        this.routeArrowStyle.is3d = turnArrowIs3D;
        this.routeArrowStyle.width = 0;
        this.viewManager.setRouteArrowStyle(this.routeArrowStyle);
      }

      CoreRouteDashedLineColor dashedLineColor = routeOverlayOptions.getDashedLineColor();
      if (dashedLineColor != null && this.viewManager != null) {
        this.viewManager.setDashedLineColor(dashedLineColor);
      }

      CoreRoutePassLineColor routeGreyColor = routeOverlayOptions.getRouteGreyColor();
      if (routeGreyColor != null && this.viewManager != null) {
        this.viewManager.setRouteGreyColor(routeGreyColor);
      }

      List<CoreRouteTrafficStatusColor> statusColors =
          routeOverlayOptions.getRouteStatusColor();
      // A null or empty color list leaves the manager's status colors unchanged.
      if (statusColors != null && !statusColors.isEmpty() && this.viewManager != null) {
        this.viewManager.setRouteStatusColor(statusColors);
      }
    }

    // Schedules handler message 0 after the lock delay when auto-lock is on, the mode is not 1 and
    // none is pending; turning auto-lock off cancels a pending one. This is the same message
    // updateMapShowMode restarts on each non-lock change.
    if (this.isCustomViewModel) {
      if (this.mAMapNaviViewOptions.isAutoLockCar() && this.currentShowMode != 1
          && !this.mEventHandler.hasMessages(0)) {
        this.mEventHandler.sendEmptyMessageDelayed(0, this.mAMapNaviViewOptions.getLockMapDelayed());
      } else if (!this.mAMapNaviViewOptions.isAutoLockCar() && this.mEventHandler.hasMessages(0)) {
        this.mEventHandler.removeMessages(0);
      }
    }

  }

  /**
   * Places widget type 3. Outside the custom model it always uses built-in margins; in the custom
   * model it does so only when the cross display option is on, and an option Rect for the current
   * orientation has its four edges passed through. Portrait default bottom is 40% of screen height
   * truncated, e.g. 2400 gives 960. Landscape defaults end near the middle of the width, e.g. 2400
   * gives 1200 plus the dp offset.
   */
  @Override public void layoutIntersectionView(boolean isLandscape, int screenWidth,
      int screenHeight) {
    if (!this.isCustomViewModel || this.mAMapNaviViewOptions.isEyrieCrossDisplay()) {
      if (this.isCustomViewModel) {
        Rect layout;
        if (isLandscape) {
          layout = this.mAMapNaviViewOptions.getEyrieCrossLandscape();
          if (layout != null) {
            this.setWidgetBounds(3, layout.left, layout.top, layout.right, layout.bottom);
          } else {
            // Difference between the given screen height and this view's own height, subtracted so
            // the bottom edge stays inside the view when it is shorter than the screen.
            int heightOffset = screenHeight - this.getHeight();
            int xOffset = DpUtil.dp(this.mContext, 3);
            int topMargin = DpUtil.dp(this.mContext, 86);
            int halfWidth = screenWidth / 2;
            this.setWidgetBounds(3, xOffset, topMargin,
                DpUtil.dp(this.mContext, 4) + halfWidth,
                screenHeight - DpUtil.dp(this.mContext, 90) - heightOffset);
          }
        } else {
          layout = this.mAMapNaviViewOptions.getEyrieCrossVertical();
          if (layout != null) {
            this.setWidgetBounds(3, layout.left, layout.top, layout.right, layout.bottom);
          } else {
            this.setWidgetBounds(3, DpUtil.dp(this.mContext, 3), DpUtil.dp(this.mContext, 51),
                screenWidth - DpUtil.dp(this.mContext, 5),
                (int) ((double) screenHeight * 0.4D));
          }
        }
      } else if (isLandscape) {
        int xOffset = DpUtil.dp(this.mContext, 4);
        int topMargin = DpUtil.dp(this.mContext, 81);
        int bottomMargin = DpUtil.dp(this.mContext, 82);
        int intersectionRight = DpUtil.dp(this.mContext, 2) + screenWidth / 2;
        this.setWidgetBounds(3, xOffset, topMargin, intersectionRight,
            screenHeight - bottomMargin);
      } else {
        this.setWidgetBounds(3, DpUtil.dp(this.mContext, 5), DpUtil.dp(this.mContext, 50),
            screenWidth - DpUtil.dp(this.mContext, 10),
            (int) ((double) screenHeight * 0.4D) - DpUtil.dp(this.mContext, 1));
      }
    }
  }

  /**
   * Places widget type 4 at a fixed 60 dp size. With the cross widget showing, it sits right of
   * the screen middle in landscape or at a fixed left offset in portrait. Without it, landscape
   * puts it 60 dp below the vertical cross Rect's bottom, or below 40% of screen height less 1 dp
   * when no Rect is set.
   */
  @Override public void layoutSpeed(boolean isLandscape, boolean isCrossEffective, int screenWidth,
      int screenHeight) {
    int screenOffset;
    int w;
    int h;
    if (isLandscape) {
      w = DpUtil.dp(this.mContext, 60);
      h = DpUtil.dp(this.mContext, 60);
      if (isCrossEffective) {
        int width_half = screenWidth / 2;
        screenOffset = DpUtil.dp(this.mContext, 14);
        this.setWidgetBounds(4, width_half + screenOffset, DpUtil.dp(this.mContext, 20), w, h);
      } else {
        Rect crossRect = this.mAMapNaviViewOptions.getEyrieCrossVertical();
        int top;
        if (crossRect != null) {
          top = crossRect.bottom;
        } else {
          top = (int) ((double) screenHeight * 0.4D) - DpUtil.dp(this.mContext, 1);
        }

        this.setWidgetBounds(4, DpUtil.dp(this.mContext, 11), DpUtil.dp(this.mContext, 60) + top, w,
            h);
      }
    } else {
      w = DpUtil.dp(this.mContext, 60);
      h = DpUtil.dp(this.mContext, 60);
      if (isCrossEffective) {
        screenOffset = DpUtil.dp(this.mContext, 194);
        this.setWidgetBounds(4, screenOffset, DpUtil.dp(this.mContext, 20), w, h);
      } else {
        this.setWidgetBounds(4, DpUtil.dp(this.mContext, 11), DpUtil.dp(this.mContext, 134), w, h);
      }
    }

  }

  /**
   * Places widget type 1 as a thin bar 15 dp in from the right edge; its height is screen height
   * minus a larger margin in portrait than landscape.
   */
  @Override public void layoutTMC(boolean isLandscape, int screenWidth, int screenHeight) {
    int w = DpUtil.dp(this.mContext, 13);
    if (isLandscape) {
      this.setWidgetBounds(1, screenWidth - w - DpUtil.dp(this.mContext, 15),
          DpUtil.dp(this.mContext, 33), w, screenHeight - DpUtil.dp(this.mContext, 154));
    } else {
      this.setWidgetBounds(1, screenWidth - w - DpUtil.dp(this.mContext, 15),
          DpUtil.dp(this.mContext, 140), w, screenHeight - DpUtil.dp(this.mContext, 350));
    }

  }

  /**
   * Stored anchors are reused by setMapViewPadding and resetLaneInfoLocation, so they should be
   * set before those are called.
   */
  @Override public void setCustomizedLockCenter(double anchorX, double anchorY) {
    this.mAnchorX = (float) anchorX;
    this.mAnchorY = (float) anchorY;
    if (this.viewManager != null) {
      this.viewManager.updateMapViewScreenAnchor(this.mAnchorX, this.mAnchorY);
    }

  }

  /**
   * Any request other than 1 restarts the auto-lock timer even when the mode does not change, so
   * repeated touches keep postponing it. Listeners hear onLockMap only when entering or leaving
   * mode 1 before arrival: 3 to 1 sends true, 1 to 2 sends false, 2 to 3 sends nothing. The
   * manager, drive-way, traffic button and lock camera are updated, then onNaviViewShowMode is
   * sent.
   */
  @Override public void updateMapShowMode(int nextShowMode) {
    boolean isChangeToMapLock = nextShowMode == 1;
    if (!isChangeToMapLock && this.mAMapNaviViewOptions.isAutoLockCar()) {
      this.mEventHandler.removeMessages(0);
      this.mEventHandler.sendEmptyMessageDelayed(0, this.mAMapNaviViewOptions.getLockMapDelayed());
    }

    if (this.currentShowMode != nextShowMode) {
      if (!this.isArrivedEnd && (this.currentShowMode == 1 || isChangeToMapLock)) {
        for (AMapNaviViewListener listener : this.viewListenerList) {
          listener.onLockMap(isChangeToMapLock);
        }
      }

      this.currentShowMode = nextShowMode;
      if (this.viewManager != null) {
        this.viewManager.switchShowMode(nextShowMode);
      }

      this.updateDriveWayVisibility();
      if (this.isCustomViewModel) {
        this.updateTrafficButtonVisibility();
        this.changeLockCamera();
      }

      for (AMapNaviViewListener listener : this.viewListenerList) {
        listener.onNaviViewShowMode(nextShowMode);
      }
    }

  }

  /**
   * Only the main direction view gets this view as click listener, so clicks on the backup do not
   * reset the bearing; both are rotated in onCameraChange.
   */
  @Override public void setDirectionView(DirectionView directionView, boolean isMainButton) {
    if (null != directionView) {
      try {
        if (isMainButton) {
          this.directionView = directionView;
          directionView.setOnClickListener(this);
        } else {
          this.directionViewBackup = directionView;
        }
      } catch (Throwable e) {
        e.printStackTrace();
        LogUtils.logError(e, CLASS_NAME, "setDirectionView");
      }

    }
  }

  /**
   * Ignored outside the custom view model. Both buttons are wired to zoom before the view is
   * stored, so onCameraChange only enables and disables buttons that already zoom.
   */
  @Override public void setZoomButtonView(ZoomButtonView zoomButtonView, boolean isMainButton) {
    if (!this.isCustomViewModel) {
      return;
    }
    if (null == zoomButtonView) {
      return;
    }
    try {
      zoomButtonView.getZoomInBtn().setOnClickListener(new OnClickListener() {
        @Override public void onClick(View view) {
          EyrieNaviView.this.zoomIn();
        }
      });
      zoomButtonView.getZoomOutBtn().setOnClickListener(new OnClickListener() {
        @Override public void onClick(View view) {
          EyrieNaviView.this.zoomOut();
        }
      });
      if (isMainButton) {
        this.zoomButtonView = zoomButtonView;
      } else {
        this.zoomButtonViewBackup = zoomButtonView;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Both overview views share this click listener, so either one toggles show mode in onClick.
   */
  @Override public void setOverviewButtonView(OverviewButtonView overviewButtonView,
      boolean isMainButton) {
    if (null != overviewButtonView) {
      try {
        overviewButtonView.setOnClickListener(this);
        DpUtil.bindOverviewButton(this.mEventHandler, overviewButtonView, this);
        if (isMainButton) {
          this.overviewButtonView = overviewButtonView;
        } else {
          this.overviewButtonViewBackup = overviewButtonView;
        }
      } catch (Throwable e) {
        e.printStackTrace();
        LogUtils.logError(e, CLASS_NAME, "setOverviewButtonView");
      }

    }
  }

  @Override public void setTrafficButtonView(TrafficButtonView trafficButtonView,
      boolean isMainButton) {
    if (null != trafficButtonView) {
      try {
        trafficButtonView.setOnClickListener(this);
        if (isMainButton) {
          this.trafficButtonMain = trafficButtonView;
        } else {
          this.trafficButtonSecondary = trafficButtonView;
        }
      } catch (Throwable e) {
        e.printStackTrace();
        LogUtils.logError(e, CLASS_NAME, "setTrafficButtonView");
      }

    }
  }

  /**
   * Uses the same class lock as onMapLoaded so activation changes from different views cannot
   * interleave. It clears the holder slot whatever view is in it; a view that is not active does
   * nothing.
   */
  public final void deactivateView() {
    synchronized (EyrieNaviView.class) {
      if (this.viewActivated) {
        NaviViewHolder holder = NaviViewHolder.getInstance(this.mContext);
        holder.activeView = null;
        if (this.viewManager != null) {
          this.viewManager.deactivate();
        }

        this.viewActivated = false;
      }

    }
  }

  @Override public void setNaviViewChangeListener(
      AbstractNaviView.OnViewChangeListener listener) {
    if (null != this.eyrieObserver) {
      this.eyrieObserver.setEyrieViewChangeListener(listener);
    }

  }

  /**
   * The darkTmcStyle flag decides whether the last slot receives unknownDiffuse or jamDiffuse; int
   * colors are widened to long for the native call.
   */
  @Override public void setTMCRouteColor(int jam, int jamDiffuse, int slow, int slowDiffuse,
      int unknown, int unknownDiffuse) {
    if (FeatureFlags.darkTmcStyle) {
      setTmcRouteStatusColor(jam, jamDiffuse, slow, slowDiffuse, unknown, unknownDiffuse);
    } else {
      setTmcRouteStatusColor(jam, jamDiffuse, slow, slowDiffuse, unknown, jamDiffuse);
    }
  }

  public final void setTmcRouteStatusColor(long seriousJamColor, long jamColor, long slowColor,
      long slowDonwColor, long unkownColor, long unknownDonwColor) {
    if (this.viewManager != null) {
      this.viewManager.setTMCRouteStatusColor(seriousJamColor, jamColor, slowColor, slowDonwColor,
          unkownColor, unknownDonwColor);
    }
  }

  @Override public void setTMCRouteLayout(int x, int y, int width, int height) {
    this.setWidgetBounds(1, x, y, width, height);
  }

  /**
   * The supplied progress bar is hidden and not kept.
   */
  @Override public void setTrafficProgressBar(TrafficProgressBar trafficProgressBar,
      boolean isMainButton) {
    if (null != trafficProgressBar) {
      trafficProgressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Places widget type 2. With the cross showing it is centred on the lock anchor, e.g. anchor
   * 0.5, screen width 1080 and width 588 give x = 540 - 294 = 246. In landscape y uses integer
   * division before multiplying, so height 1085 gives 108 * 4 = 432, plus the offset minus the
   * widget height.
   */
  @Override public void resetLaneInfoLocation(boolean isLandscape, boolean isCrossEffective,
      int screenWidth, int screenHeight) {
    int width = DpUtil.dp(this.mContext, 196);
    int height = DpUtil.dp(this.mContext, 51);
    if (isCrossEffective) {
      int x = (int) (this.mAnchorX * screenWidth - width / 2);
      int y = DpUtil.dp(this.mContext, 33);
      this.setWidgetBounds(2, x, y, width, height);
    } else if (isLandscape) {
      int xOffset = DpUtil.dp(this.mContext, 43);
      int x = (screenWidth - width) / 2;
      int y = screenHeight / 10 * 4 + xOffset - height;
      this.setWidgetBounds(2, x, y, width, height);
    } else {
      int x = (screenWidth - width) / 2;
      int y = DpUtil.dp(this.mContext, 140);
      this.setWidgetBounds(2, x, y, width, height);
    }
  }

  /**
   * The leader line follows car visibility, but stays hidden when the leader color option is -1.
   */
  @Override public void setCarOverlayVisible(boolean isCarOverlayVisible) {
    if (this.viewManager != null) {
      this.viewManager.setShowCar(isCarOverlayVisible);
    }

    this.showVectorline(isCarOverlayVisible
        && this.mAMapNaviViewOptions.getLeaderLineColor() != -1);
  }

  /**
   * The supplied view is hidden and not kept.
   */
  @Override public void setZoomInIntersectionView(ZoomInIntersectionView trafficInView,
      boolean isMainButton) {
    if (null != trafficInView) {
      trafficInView.setVisibility(View.GONE);
    }
  }

  /**
   * Returns false when there is no manager, otherwise the manager's own result.
   */
  @Override public boolean setCommonOverlayData(String data) {
    return this.viewManager != null && this.viewManager.setCommonOverlayData(data);
  }

  @Override public void setIsLandscapeScreen(boolean isLandscapeScreen) {
    super.setIsLandscapeScreen(isLandscapeScreen);
    if (this.viewManager != null) {
      this.viewManager.setIsLandscapeScreen(isLandscapeScreen);
    }

  }

  /**
   * Keeps the three flags so onNaviStart can replay them, then sends them to the manager.
   */
  @Override public void setRouteMarkerVisible(boolean isShowCameraDistance, boolean isShowArc,
      boolean isShowTrafficBar, boolean isTrafficExpand, boolean isShowCameraDistanceExpand) {
    this.cameraDistanceVisible = isShowCameraDistance;
    this.vectorlineVisible = isShowArc;
    this.trafficAnnotationVisible = isShowTrafficBar;
    if (this.viewManager != null) {
      this.viewManager.setShowRouteAnnotation(isShowCameraDistance, isShowArc, isShowTrafficBar);
    }

  }

  /**
   * Rect edges become paddings and the current lock anchors become the projection ratios, so
   * setCustomizedLockCenter should run first for the ratios to match.
   */
  @Override public void setMapViewPadding(Rect rect, int screenWidth, int screenHeight) {
    CoreMapViewPadding padding = new CoreMapViewPadding();
    padding.paddingLeft = rect.left;
    padding.paddingTop = rect.top;
    padding.paddingRight = rect.right;
    padding.paddingBottom = rect.bottom;
    padding.widthProjectRatio = this.mAnchorX;
    padding.heightProjectRatio = this.mAnchorY;
    padding.screenWidth = screenWidth;
    padding.screenHeight = screenHeight;
    if (this.viewManager != null) {
      this.viewManager.updateMapViewPadding(padding);
    }
  }

  /**
   * Does nothing, including leaving the flag untouched, when the manager is null. The TMC widget
   * is always set opposite to the eagle map. The first time eagle map is switched on while the
   * stat flag is pending, one record is logged and the flag is cleared so it is not logged again;
   * logging errors are swallowed.
   */
  public final void setEagleMapEnabled(boolean enable) {
    if (viewManager != null) {
      eagleMapEnabled = enable;
      viewManager.setWidgetEagleMapffective(enable);
      showTmcWidget(!enable);
      try {
        if (eagleMapEnabled && StatHelper.eagleMapStatPending) {
          JSONObject logData = new JSONObject();
          logData.put("EME", "SW");
          StatHelper.record(mContext, "O012", logData);
          StatHelper.eagleMapStatPending = false;
        }
      } catch (Throwable e) {
      }
    }
  }

  /**
   * Accepts only 0 and 1 and ignores a repeat of the current mode. Mode 0 sends tracking mode 1 to
   * the manager and mode 1 sends 0; listeners then hear the new mode.
   */
  @Override public void setNaviMode(int naviMode) {
    if (naviMode != 1 && naviMode != 0) {
      return;
    }
    if (naviMode == currentNaviMode) {
      return;
    }
    currentNaviMode = naviMode;
    if (currentNaviMode == 0) {
      if (viewManager != null) {
        viewManager.switchTrackingMode(1);
      }
    } else {
      if (viewManager != null) {
        viewManager.switchTrackingMode(0);
      }
    }
    for (AMapNaviViewListener listener : viewListenerList) {
      listener.onNaviMapMode(currentNaviMode);
    }
  }

  /**
   * Ignored outside the custom model; the stored value is what onNaviStart reapplies.
   */
  @Override public void setTrafficLightsVisible(boolean bVisible) {
    if (isCustomViewModel) {
      trafficLightsVisible = bVisible;
      showTrafficLights(bVisible);
    }
  }

  /**
   * The supplied view is made invisible and not kept.
   */
  @Override public void setNaviSpeedView(TextView naviSpeedView) {
    if (null != naviSpeedView) {
      naviSpeedView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 路况图层开启且非锁车模式时显示路况按钮，否则隐藏
   */
  public final void updateTrafficButtonVisibility() {
    if (this.trafficButtonMain != null) {
      this.trafficButtonMain.setVisibility(
          this.mAMapNaviViewOptions.isTrafficLayerEnabled() && this.currentShowMode != 1
              ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * The manager is only told when the computed flag differs from the stored one, so repeated calls
   * with an unchanged map type send nothing.
   */
  @Override public void checkDayAndNight() {
    super.checkDayAndNight();

    try {
      boolean isNightMode = this.aMap.getMapType() == 4;
      if (this.isDayMode != isNightMode) {
        this.isDayMode = isNightMode;
        if (this.viewManager != null) {
          this.viewManager.updateMapViewIsNight(!this.isDayMode);
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
      LogUtils.logError(e, "AMapNaviCoreEyrieView", "checkDayAndNight");
    }

  }

  /**
   * Zoom is taken from the options only when auto zoom is off, and tilt always; each is compared
   * with the last applied value so the camera moves only on a change, and only while in lock mode
   * 1. A changed value outside mode 1 is still stored, so it is not applied later unless the
   * option changes again.
   */
  @Override public void changeLockCamera() {
    if (this.isCustomViewModel) {
      try {
        if (this.mAMapNaviViewOptions.getZoom() != this.mLockZoom
            && !this.mAMapNaviViewOptions.isAutoChangeZoom()) {
          this.mLockZoom = this.mAMapNaviViewOptions.getZoom();
          if (this.currentShowMode == 1) {
            this.aMap.moveCamera(CameraUpdateFactory.zoomTo((float) this.mLockZoom));
          }
        }

        if (this.mAMapNaviViewOptions.getTilt() != this.mLockTilt) {
          this.mLockTilt = this.mAMapNaviViewOptions.getTilt();
          if (this.currentShowMode == 1) {
            this.aMap.moveCamera(CameraUpdateFactory.changeTilt((float) this.mLockTilt));
          }
        }
      } catch (Throwable e) {
        e.printStackTrace();
        LogUtils.logError(e, CLASS_NAME, "changeCamera");
      }

    }
  }

  @Override public void setShowTrafficLightView(boolean isShow) {
    if (null != this.viewManager) {
      this.viewManager.setShowTrafficLightView(isShow);
    }

  }

  @Override public void setShowDriveCongestion(boolean isShow) {
    if (null != this.viewManager) {
      this.viewManager.setShowDriveCongestion(isShow);
    }
  }

  /**
   * Called from onMapLoaded before activation; a leader color of -1 leaves the manager's color as
   * it is.
   */
  public void applyViewOptions() {
    this.showCrossWidget(this.mAMapNaviViewOptions.isEyrieCrossDisplay());
    float cameraDegree = this.mAMapNaviViewOptions.getTilt();

    if (this.viewManager != null) {
      this.viewManager.setCameraDegree(cameraDegree);
    }

    int leaderColor = this.mAMapNaviViewOptions.getLeaderLineColor();
    if (leaderColor != -1 && this.viewManager != null) {
      this.viewManager.setVectorlineColor(leaderColor);
    }

  }

  public final void showCrossWidget(boolean isShowCross) {
    if (this.viewManager != null) {
      this.viewManager.setWidgetCrossEffective(isShowCross);
    }

  }

  public final void showTmcWidget(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setWidgetTMCEffective(isShow);
    }
  }

  public final void showSpeedWidget(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setWidgetSpeedEffective(isShow);
    }
  }

  public final void setRouteIcon(int type, byte[] imageData, int imageSize, float width,
      float height) {
    if (null != this.viewManager) {
      this.viewManager.setCustomRouteImage(type, imageData, imageSize, width, height);
    }
  }

  public final void setCameraIcon(int type, byte[] imageData, int imageSize, float width,
      float height) {
    if (null != this.viewManager) {
      this.viewManager.setCustomCameraImage(type, imageData, imageSize, width, height);
    }
  }

  @Override public void setTrafficLine(boolean visible) {
    try {
      super.setTrafficLine(visible);
      if (null != this.trafficButtonMain) {
        this.trafficButtonMain.setIsTrafficOpen(visible);
      }

      if (null != this.trafficButtonSecondary) {
        this.trafficButtonSecondary.setIsTrafficOpen(visible);
      }
    } catch (Throwable e) {
      e.printStackTrace();
      LogUtils.logError(e, CLASS_NAME, "setTrafficLine");
    }

  }

  public final void showTrafficLights(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setShowTrafficLights(isShow);
    }

  }

  public final void showTurnArrow(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setShowTurnArrow(isShow);
    }

  }

  /**
   * Stores the flags before sending, so they are kept even when there is no manager yet.
   */
  public final void showRouteAnnotation(boolean annotation1, boolean annotation2,
      boolean annotation3) {
    this.cameraDistanceVisible = annotation1;
    this.vectorlineVisible = annotation2;
    this.trafficAnnotationVisible = annotation3;
    if (this.viewManager != null) {
      this.viewManager.setShowRouteAnnotation(annotation1, annotation2, annotation3);
    }

  }

  public final void showCameraDistance(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setShowCameraDistance(isShow);
    }

  }

  public final void showVectorline(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setShowVectorline(isShow);
    }

  }

  public final void showCar(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setShowCar(isShow);
    }

  }

  public final void showCamera(boolean isShow) {
    if (this.viewManager != null) {
      this.viewManager.setShowCamera(isShow);
    }

  }

  /**
   * Type selects the widget; in this class 1, 2, 3 and 4 are used by layoutTMC,
   * resetLaneInfoLocation, layoutIntersectionView and layoutSpeed.
   */
  public final void setWidgetBounds(int type, int x, int y, int w, int h) {
    if (this.viewManager != null) {
      this.viewManager.setWidgetFrame(type, x, y, w, h);
    }

  }

  @Override public void updateAutoChangeZoom() {
    boolean isAutoChangeZoom = this.mAMapNaviViewOptions.isAutoChangeZoom();
    if (this.viewManager != null) {
      this.viewManager.switchAutoZoomMapLevel(isAutoChangeZoom);
    }
  }

  /**
   * Encodes the whole bitmap as PNG; the quality value is ignored by the PNG format, so output is
   * lossless.
   */
  public static byte[] toPngBytes(Bitmap bitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    return baos.toByteArray();
  }

  /**
   * Second-stage touch handling after onTouch: it decides eagle-map taps and forwards taps and
   * long presses to the manager. Every boolean callback returns false.
   */
  public final class EagleGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * A confirmed tap on the enabled eagle map toggles mode 2 and 1 and is not passed on. A tap
     * elsewhere switches to mode 3 when the eagle map is on. Any tap that did not hit the eagle
     * map goes to the manager's click handling.
     */
    @Override public boolean onSingleTapConfirmed(MotionEvent single) {
      boolean isClickedEagleMap;
      if (eagleMapEnabled) {
        isClickedEagleMap = isEagleMapClicked(single.getX(), single.getY());
        if (isClickedEagleMap) {

          if (2 != currentShowMode) {
            updateMapShowMode(2);
          } else {

            updateMapShowMode(1);
          }
        } else {
          updateMapShowMode(3);
        }
      } else {
        isClickedEagleMap = false;
      }
      if (!isClickedEagleMap && viewManager != null) {
        viewManager.onClick(single.getX(), single.getY());
      }
      return false;
    }

    @Override public boolean onDown(MotionEvent e) {
      // Changes mode at touch-down, before a tap is confirmed, so leaving lock mode does not wait
      // for the double-tap timeout.
      if (eagleMapEnabled && !isEagleMapClicked(e.getX(), e.getY())) {
        updateMapShowMode(3);
      }
      return false;
    }

    @Override public boolean onDoubleTap(MotionEvent e) {

      return false;
    }

    @Override public boolean onDoubleTapEvent(MotionEvent e) {
      return false;
    }

    @Override public void onShowPress(MotionEvent e) {

    }

    @Override public boolean onSingleTapUp(MotionEvent e) {
      return false;
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
        float distanceY) {
      return false;
    }

    /**
     * Long presses always reach the manager, even over the eagle map.
     */
    @Override public void onLongPress(MotionEvent e) {
      if (viewManager != null) {
        viewManager.onLongPress(e.getX(), e.getY());
      }
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
        float velocityY) {
      return false;
    }
  }

  /**
   * 判断是否点击eagleMap组件
   */
  public final boolean isEagleMapClicked(float x, float y) {
    // Without a manager nothing counts as a hit, so callers treat every touch as outside the eagle
    // map.
    boolean isClicked = false;
    if (viewManager != null) {
      isClicked = viewManager.isClickEagleMap(x, y);
    }
    return isClicked;
  }
}
