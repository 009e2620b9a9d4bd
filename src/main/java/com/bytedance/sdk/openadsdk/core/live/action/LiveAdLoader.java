/*
 * Builds and dispatches live-room ad requests through the callback function inherited from
 * LiveClickHandler, and reports results as integer status codes. validateAndRequest checks the
 * context, the video config and a last-show time, then calls requestAd. requestAd either starts a
 * preload through preloadAd and notifyLiveState and defers the real request to whichever trigger
 * fires first, or calls doRequest at once. doRequest builds a Bundle with buildBundle, applies the
 * callback with action 0 and reports the outcome through reportEvent. The calls share sessionId,
 * url, requestTag and the soft cachedAd reference, and the callback-backed methods need callback
 * set and isReady true.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import com.string.crypt.util.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.ExposureRecord;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdDataInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveUriUtils;
import com.bytedance.sdk.openadsdk.core.live.bridge.ResultListener;
import com.bytedance.sdk.openadsdk.core.live.check.LiveValidator;
import com.bytedance.sdk.openadsdk.core.live.config.LiveFlagConfig;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.report.ActivityLifecycleWatcher;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.adloader.base.FrequencyHandler;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.invoke.ArgsBuilder;

import text.crypt.util.strings.decode.TextDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LiveAdLoader extends LiveClickHandler {
  /**
   * Written by onUrlChanged; preloadAd refuses to run while it is null and also parses it as a
   * number.
   */
  public String  sessionId ;
  /**
   * Set to the ad id each time doRequest runs with a callback present.
   */
  public String   requestTag ;
  /**
   * Soft reference, so the garbage collector may clear it; replaced by preloadAd before it
   * notifies and by doRequest when the callback returns 0.
   */
  public volatile  SoftReference<AdInfo2>   cachedAd ;
  /**
   * Builds an outer Bundle plus a nested values Bundle from the ad, its exposure record, its data
   * info and web link, and props. For most paths the enter type it resolves becomes the action
   * type stored in values.
   */
  private Bundle  buildBundle ( Context   ctx ,  AdInfo2   ad , Map<String ,  Object> props  ) {
    Bundle   bundle = new Bundle ()  ;

    if ( ad != null ) {
      try {
        // A creative id that is not a number is logged and skipped; the rest of the bundle is
        // still built.
        bundle . putLong ( TextDecoder . decode ( new byte[] {}, 140 ),  Long . parseLong ( ad . getCreativeId ()))   ;
      } catch (Exception   ex ) {
        LogUtils . logException ( ex )  ;
      }
      int   enterType   ;
      int   tagEventResult = -1   ;
      Bundle   values = new Bundle ()  ;
      AdItem   adWebLink =  ad . getAdItem () ;
      // The enter type starts from props and may be overridden just below.
      enterType = LiveValidator . getIntValue ( props )  ;

      ExposureRecord   record = ad . getExposureRecord ()  ;
      // Only applies when the ad has no clicks yet: a shown count of 1 gives 101 and a count of 3
      // gives 104, and any other count keeps the props value. For example, clickCount 0 and
      // shownCount 3 give 104, which later yields a tag result of 3 when data info is present.
      if ( record != null && record .  getClickCount () == 0 ) {
        int   shown = record .  getShownCount ()  ;
        if ( shown == 1 ) {
          enterType = 101  ;
        } else if ( shown == 3 ) {
          enterType = 104   ;
        }
      }

      int   actionType = ad . getType ()  ;

      // parseCount returns 0 once ResourceLoader holds a positive marker for this ad id, and both
      // branches below store 1 there, so for each ad id only the first bundle carries the live
      // count.
      int   liveCount   = parseCount(ad) ;

      AdDataInfo   adDataInfo = ad . getAdDataInfo () ;

      // Retryable enter types take this branch; others fall to the live-count or open-status
      // branches.
      if ( FrequencyHandler . isRetryableCode ( enterType ))  {
        try   {
          JSONObject   object = null  ;
          // Enter types 101, 102 and 104 get a JSON object with a tag result; without data info
          // the enter type falls back to the ad's type.
          if ( enterType == 101 || enterType == 102 || enterType == 104 )  {
            object = new JSONObject ()  ;
            if ( adDataInfo != null ) {
              // The tag result is 1 for 101, 3 for 104 and 2 for 102.
              tagEventResult = 2 ;
              if ( enterType == 101 ) {
                tagEventResult = 1 ;
              } else if ( enterType == 104 ) {
                tagEventResult = 3 ;
              }
              try {
                object . put ( StringDecoder . decode ( new byte[] {}, 135 ),  tagEventResult )   ;
                object . put ( StringDecoder . decode (
                  new byte[] {   -20 ,  -123 ,  -15 ,  -103 ,  -50 ,  -111 ,  -10 ,  41 ,  102 ,  85 ,  6 ,  -22 ,  -42 ,  -12 ,  -55 ,  45 ,  -40 ,  35 ,  -30 ,  -30 ,  89 ,  60 ,  -111 ,  58 ,  123 ,  -116 ,  -127 ,  -124 ,  101 ,  -92 ,  13 ,  71 ,  51 }, 68 ) ,
                    LiveValidator . isMissingValidItem ( ad . getLogExtra () ))   ;
                object . put ( StringDecoder . decode ( new byte[] {  108 ,  5 ,  113 ,  25 ,  78 ,  17 ,  118 ,  -87 ,  -26 ,  -43 ,  -122 ,  106 ,  86 ,  116 ,  73 ,  -82 ,  92 ,  -85 ,  100 ,  110 ,  -46 ,  -83 ,  48 ,  -99 ,  -30 ,  15 ,  57 } ,  176 ),
                  adDataInfo . getValue () ) ;
              } catch ( Exception   ex ) {
                // a failed write falls back to the ad's own type
                enterType = actionType ;
                // The rethrow reaches the outer catch, which logs it and skips both the live-count
                // write and the values string.
                throw ex ;
              }
            } else {
              enterType = actionType ;
            }

          } else if ( enterType == 103 ) {
            // Type 103 only sets an int flag of 1 in values and keeps 103 as the enter type.
            values . putInt ( TextDecoder . decode ( new byte[] {}, 109 ),  1 )   ;
          } else {
            enterType = actionType ;
          }
          // The live count joins the same JSON object, created here when the enter-type step made
          // none.
          if ( liveCount > 0 ) {
            if ( object == null ) {
              object = new JSONObject ()  ;
            }
            // Sets the marker that makes later parseCount calls for this ad id return 0.
            ResourceLoader . put ( ad . getAdId () ,  new Integer ( 1 ) ,  Integer . class )   ;
            object . put ( StringDecoder . decode ( new byte[] {  -41 ,  -94 ,  -44 ,  -79 ,  -26 ,  -86 ,  -35 ,  1 ,  64 ,  94 ,  8 ,  -50 ,  -31 ,  -60 ,  -54 ,  57 }, 195  ), liveCount )   ;
          }
          if ( object != null ) {
            String   oStr = object . toString ()  ;
            if ( ! TextUtils . isEmpty ( oStr )) {
              values . putString ( StringDecoder . decode (
                  new byte[]{   -36 ,  -75 ,  -63 ,  -87 ,  -2 ,  -95 ,  -58 ,  25 ,  81 ,  98 ,  53 ,  -44 ,  -24 ,  -48 ,  -45 ,  27 ,  -14 ,  4 ,  -64 ,  -54  },  38 ) ,
                    oStr ) ;
            }
          }
        } catch ( Exception   ex ) {
          LogUtils . error ( StringDecoder . decode ( new byte[] {} ,  99 ),  ex )  ;
        }
        // Whatever enter type survived (or the ad type it fell back to) becomes the action type
        // written into values.
        actionType = enterType ;

      } else if ( liveCount > 0 && getLiveState () != 2 ) {
        JSONObject   object = new JSONObject ()  ;
        try {
          ResourceLoader . put ( ad . getAdId () ,  new Integer ( 1 ) ,  Integer . class )   ;
          object . put ( StringDecoder . decode ( new byte[] {}, 23 ), liveCount )   ;
          values . putString ( StringDecoder . decode ( new byte[]{},  102 ) ,
              object . toString ()) ;
        } catch (JSONException   e ) {
          LogUtils . error ( TextDecoder . decode ( new byte[] {} , 47 ),  e )   ;
        }
      } else if ( checkOpenStatus ( ad )  == 0 ) {
        if ( ad . getType ()  == 7 ) {
          values . putInt ( TextDecoder . decode ( new byte[]{},  94  ),  1 )   ;
        } else if ( ad . getType ()  == 8 ) {
          values . putInt ( StringDecoder . decode ( new byte[] {} ,  247 ),  1 )   ;
          values . putString ( StringDecoder . decode ( new byte[] {},  33 ),
              (adWebLink != null ? adWebLink . getUrl ()  : "" ))  ;
        }

      }

      // Data info is copied in on every path; its items are first marked by flagExistingItems and
      // then stored as a string next to the ad id.
      if ( adDataInfo != null ) {
        if ( ! TextUtils . isEmpty ( adDataInfo . getUrl ()) )   {
          values . putString ( StringDecoder . decode ( new byte[] {},  133 ),  adDataInfo . getUrl () )   ;
        }
        JSONArray  array = adDataInfo . getItems () ;
        if ( array != null ) {
          flagExistingItems ( array ,  ad )   ;
          bundle . putString ( TextDecoder . decode ( new byte[] {}, 165) ,
              array . toString ())  ;
          bundle . putString ( StringDecoder . decode ( new byte[] {} , 92 ),  ad . getAdId ()) ;
        }

      }

      String   type = null  ;

      // The web link's query holds a JSON object; any failure while parsing it or its parameters
      // is logged and leaves type null, so the fallback below applies.
      if ( adWebLink != null && ! TextUtils . isEmpty ( adWebLink . getUrl ())) {

        try {
          Uri   uri =  Uri . parse ( adWebLink . getUrl () )  ;
          String  ext = uri . getQueryParameter ( TextDecoder . decode ( new byte[]{},  157 ) )  ;
          JSONObject   object = new JSONObject ( ext )  ;

          String   flAg = object . optString ( StringDecoder . decode ( new byte[] {}, 98 ))  ;
          HashMap   extra = new HashMap ()  ;
          JSONObject   extObject = new JSONObject ()  ;
          // A nested JSON string is enriched with the origin, three query parameters, the SDK
          // version and a constant, then stored both in the extra map and in extObject.
          if ( ! TextUtils . isEmpty ( flAg ) )   {
            JSONObject   flObject = new JSONObject ( flAg )  ;
            String   origin = object . optString ( StringDecoder . decode ( new byte[] {}, 22 ) )  ;
            flObject . put ( StringDecoder . decode ( new byte[] {},  53 ) ,
              origin) ;
            flObject . put ( TextDecoder . decode ( new byte[] {}, 62 ) ,
                LiveUriUtils . getQueryParam ( uri ,  TextDecoder . decode ( new byte[] {}, 182 ))) ;
            flObject . put ( StringDecoder . decode ( new byte[] {}, 119 ) ,
                LiveUriUtils . getQueryParam ( uri ,
                TextDecoder . decode ( new byte[] {}, 226 ))) ;
            flObject . put ( StringDecoder . decode ( new byte[] {}, 97 ) ,
                LiveUriUtils . getQueryParam ( uri ,  StringDecoder . decode ( new byte[] {}, 122 ))) ;
            flObject . put ( StringDecoder . decode ( new byte[] {},  64 ),  AdSdkManager . getInstance () . getSdkVersion ())   ;
            flObject . put ( TextDecoder . decode ( new byte[]{},  230 ),  TextDecoder . decode ( new byte[]{}, 246 )) ;
            extra . put ( StringDecoder . decode ( new byte[] {}, 97 ) ,  flObject . toString () )   ;
            extObject . put ( StringDecoder . decode ( new byte[] {},  54 ) ,  flObject . toString () ) ;
          }

          String   bfrom = object . optString ( TextDecoder . decode ( new byte[] {}, 15 ))  ;
          extObject . put ( StringDecoder . decode ( new byte[] {}, 133 ) ,  bfrom )  ;
          bundle . putString ( StringDecoder . decode ( new byte[] {}, 147 ),  extObject . toString () )  ;

          extra . put ( StringDecoder . decode ( new byte[] {}, 4 ),  TextDecoder . decode ( new byte[] {}, 104 ))   ;
          extra . put ( TextDecoder . decode ( new byte[]{}, 190 ),  bfrom ) ;
          // The extra HashMap goes in as a Serializable beside the extObject string stored above.
          bundle . putSerializable ( TextDecoder . decode ( new byte [] {},  157 ), extra )  ;
          String  roomId =
              LiveUriUtils . getQueryParam ( uri ,  TextDecoder . decode ( new byte[] {},  159 )) ;

          if ( ! TextUtils . isEmpty ( roomId )) {
            bundle . putString ( StringDecoder . decode ( new byte[] {}, 87 ),  roomId )  ;
          }
          String  mySchema = LiveUriUtils . getQueryParam ( uri , StringDecoder . decode ( new byte[] {},  13 ))   ;

          // A second query parameter is used when the first is empty.
          if ( TextUtils . isEmpty ( mySchema ) ) {
            mySchema = LiveUriUtils . getQueryParam ( uri ,  StringDecoder . decode ( new byte[] {}, 194 )) ;
          }
          values . putString ( TextDecoder . decode ( new byte[] {} , 152 ) ,  mySchema) ;

          values . putString ( StringDecoder . decode ( new byte[] {}, 204 ) ,
              LiveUriUtils . getQueryParam ( uri ,  StringDecoder . decode ( new byte[] {}, 56 )) )  ;

          type =  LiveUriUtils . getQueryParam ( uri ,  TextDecoder . decode ( new byte[] {} , 152 ))  ;
        } catch ( Exception   ex ) {
          LogUtils . logException ( ex )  ;
        }
      }
      // Without a type from the URL, the type comes from getEnterFromName for the ad's type.
      if ( TextUtils . isEmpty (type ))  {
        type =  getEnterFromName(  AdSdkUtils . getAdType ( ad ))   ;
      }
      values . putString ( StringDecoder . decode ( new byte[] {} , 150) ,  type ) ;

      int   adTp = AdSdkUtils . getAdType ( ad )  ;

      String   method = enterMethodName ( adTp )  ;

      values . putString ( TextDecoder . decode ( new byte[] {}, 241 ),  method )   ;
      values . putInt ( TextDecoder . decode ( new byte[]{}, 99 ),  actionType )   ;

      bundle . putBundle ( TextDecoder . decode ( new byte[] {} , 43), values )   ;
      String   cont = ad . getLogExtra ()  ;
      // The log extra is rewritten only when a tag result was chosen above: a nested object gains
      // a tag object, and one key is removed and the nested object put back. Any failure leaves
      // cont unchanged, because cont is reassigned only at the end.
      if ( tagEventResult != -1 ) {
        try {
          if ( ! TextUtils . isEmpty ( cont )) {
            JSONObject   jsonObject =  new JSONObject ( cont )  ;

            JSONObject   txObject  = jsonObject . optJSONObject (
                    TextDecoder . decode ( new byte[] {} ,  241 ))  ;

            JSONObject   tagEventObject = new JSONObject ()  ;
            tagEventObject . put ( TextDecoder . decode ( new byte[] {}, 225 ) , tagEventResult )   ;

            txObject . put ( StringDecoder . decode ( new byte[]{},  129 ) ,  tagEventObject) ;
            jsonObject . remove( TextDecoder . decode ( new byte[] {}, 202 ) )  ;
            jsonObject . put ( StringDecoder . decode ( new byte[]{},  203 ) ,  txObject )   ;
            cont = jsonObject . toString ()  ;
          }
        } catch (Exception e) {
          // ignore
        }
      }
      // mergeJson combines the possibly rewritten log extra with props.
      bundle . putString ( TextDecoder . decode ( new byte[] {}, 129 ),  mergeJson (ad ,  cont ,  props )) ;
    }
    // Without a second video config the bundle is returned without the trigger fields.
    if ( ad . getVideoConfig2 ()  == null ) {
      return bundle ;
    }
    Object   triggerValue = props . get (
        TextDecoder . decode ( new byte[] {}, 234 ))  ;

    // The trigger value counts only as a positive Long; it then sets a time and a flag of 1, plus
    // one more flag when the props entry equals 1.
    if ( triggerValue instanceof Long ) {

      long  lastShow = ( Long ) triggerValue ;
      if ( lastShow > 0 ) {
        bundle . putLong ( StringDecoder . decode ( new byte[]{}, 206 ) ,  lastShow )  ;
        bundle . putInt ( StringDecoder . decode ( new byte[] {}, 16 ) ,  1 )   ;
        if ( props .containsKey (
            TextDecoder . decode ( new byte[] {} , 255)) &&  ((Integer ) props . get (
            StringDecoder . decode ( new byte[] {},  47) )) == 1 ) {
          bundle . putInt ( TextDecoder . decode ( new byte[] {}, 185 ) ,  1 )   ;
          LogUtils . debug (
              StringDecoder . decode ( new byte[] {},  187 ) ,
              StringDecoder . decode ( new byte[] {} , 67 ))  ;
        }
      }
    }
    return bundle ;
  }
  /**
   * Returns 0 when the ResourceLoader marker is positive, when the extra JSON is empty or when
   * parsing fails; optInt also gives 0 when the key is absent.
   */
  private int parseCount (AdInfo2   model ) {
    int   count = 0  ;
    String   entryValue = model . getAdExtraJson ()  ;
    Integer   cateGet =  ResourceLoader . get ( model . getAdId () ,  Integer . class )   ;
    if ( cateGet != null && cateGet  > 0 ) {
      return count   ;
    }
    if ( TextUtils . isEmpty ( entryValue )) {
      return count  ;
    }
    try {
      JSONObject   object = new JSONObject ( entryValue )   ;
      count = object . optInt (
              StringDecoder . decode ( new byte[] {},  35 ) )   ;
    } catch (Throwable   th ) {
      LogUtils . warn (
          StringDecoder . decode ( new byte[] {} ,  160 ) ,  th )   ;
    }
    return count  ;
  }

  /**
   * Types 1 to 4 and 6 to 9 map to LIVE_CELL, 5 maps to LIVE_CARD and any other value to NO_VALUE,
   * each as its lower-case name.
   */
  public static  String  enterMethodName (int    type ) {
    switch ( type ) {
      case  1 :
      case  2 :
      case  6 :
      case  3 :
      case  4 :
      case  7 :
      case  8 :
      case  9 :
        return EnterMethod . LIVE_CELL .  lowerName ()   ;
      case  5 :
        return  EnterMethod . LIVE_CARD .  lowerName ()   ;
      default :
        return EnterMethod . NO_VALUE .  lowerName ()  ;
    }
  }

  /**
   * Static bridge that lets the anonymous triggers in requestAd reach the private doRequest on an
   * explicit loader.
   */
  public static  int delegateRequest (LiveAdLoader    loader ,  Context   context ,  AdInfo2   ad , int   canF ,
       String   requestUrl ,  Map extra ) {
    return loader . doRequest ( context ,  ad ,  canF ,  requestUrl ,  extra )  ;
  }

  /**
   * Stores the value in sessionId, not in url.
   */
  @Override
  public  void  onUrlChanged (String   url ) {
     sessionId =  url ;
  }
  @Override
  public String getSessionId ()   {
    return  sessionId ;
  }
  @Override
  public  void  setCallback (Function < SparseArray < Object > , Object > bridge ) {
    super . setCallback ( bridge )  ;
  }

  /**
   * Returns 6 when canOpen fails, 1 when not ready (after reporting), 4 without a callback, 0 when
   * a preload started, and otherwise the doRequest result. onAdReceived runs before any of these
   * checks.
   */
  @Override
  public  int  requestAd (Context   context , AdInfo2   ad ,  Map < String ,  Object > params ) {
    onAdReceived ( ad ) ;
    if ( ! canOpen ( ad )) {
      return 6   ;
    }
    LogUtils . debug ( TextDecoder . decode ( new byte [] {} ,  146 ) ,
        new StringBuilder ( TextDecoder . decode ( new byte[] {}, 245 )) . append ( ad . getAdId ())  . toString ()) ;
    // With params null the URL is an empty string; a missing key gives null.
    String   requestUrl =  params != null
        ? (String ) params . get ( TextDecoder . decode ( new byte[] {}, 228 ))
        : "" ;
    int   adType  =  ad . getType ()  ;

    if ( ! isReady () ) {
      // The last report argument is 1 for ad type 7 and 2 for any other type.
      reportEvent ( ad ,  requestUrl ,  adType , 1 ,  adType ==  7 ? 1 : 2 ) ;
      return 1   ;
    }
    ad . getRequestId () ;

    if ( callback == null )   {
      return  4   ;
    }

    // The result callback reads this field when it fires, while the delayed and lifecycle triggers
    // use the captured requestUrl.
    url = requestUrl ;
    // only the first of the callbacks below performs the request
    AtomicBoolean   sentFlag = new AtomicBoolean ( false )  ;
    long   startTime = System . currentTimeMillis () ;
    Callback2   k = new Callback2 () {
      @Override
      public void onResult (boolean   res ) {
        // A trigger that loses the race still reports the preload result with its elapsed time and
        // clipped set to true.
        boolean   clipped = ! sentFlag . compareAndSet ( false ,  true )  ;
        if ( ! clipped ) {
          delegateRequest ( LiveAdLoader . this , context , ad , adType ,  LiveAdLoader . this . url ,  params ) ;
        }
        long   duration =
            System . currentTimeMillis () - startTime   ;
        AdEventReporter . getInstance ()  . reportPreloadResult ( ad ,  duration ,  res ,  clipped )   ;
      }
    }  ;
    // A preload is tried only when the live state is not 2, and it counts only when
    // notifyLiveState returned 1.
    if ( getLiveState () != 2 ? preloadAd (ad ,  k , true ) : false ) {

        ExposureRecord   exposurePolicy =  ad . getExposureRecord ()   ;

        if ( exposurePolicy != null ) {
          // The record's last time serves as the delay in milliseconds for a fallback request; a
          // value of 0 or less starts no timer.
          long   probeDelay =
              exposurePolicy .   getLastTime () ;
          if ( probeDelay > 0 ) {
             ThreadPool . getMainHandler () . postDelayed (
                   new  Runnable ()  {
                     @Override
                     public   void   run () {
                       boolean   clipped = ! sentFlag . compareAndSet ( false ,  true )   ;
                       if ( ! clipped ) {
                         delegateRequest ( LiveAdLoader . this , context , ad , adType ,  requestUrl , params )  ;
                       }
                     }
                   }
                   , probeDelay )   ;

           }

          int   displayCount = exposurePolicy .  getDailyCount ()   ;

          // The lifecycle watcher is registered only when the daily count is 1 and a top activity
          // exists; onReady or onMessage may then send the request.
          if ( displayCount == 1 ) {
            if (  AdSdkManager . getInstance () . getTopActivity () != null ) {
              ActivityLifecycleWatcher   activityLifecycleWatcher =
                  new ActivityLifecycleWatcher ()  ;

              activityLifecycleWatcher . register (
                  new ActivityLifecycleWatcher . ActivityCallback () {
                    @Override
                    public  void  onFlag (boolean  flag ) {

                    }
                    @Override
                    public  void  onReady () {

                      boolean   clipped = ! sentFlag . compareAndSet ( false ,  true )  ;
                      if ( ! clipped ) {
                        delegateRequest ( LiveAdLoader . this , context , ad , adType ,  requestUrl , params ) ;
                      }
                    }

                    @Override
                    public   void   onMessage (String msg )   {
                      boolean   clipped = ! sentFlag . compareAndSet ( false ,  true )   ;
                      if ( ! clipped ) {
                        delegateRequest ( LiveAdLoader . this , context , ad , adType ,  requestUrl , params ) ;
                      }
                    }

                  }) ;
            }
          }
        }

      // Returns 0 at once; the request is made later by whichever trigger fires first, and if none
      // fires, no request is made.
      return 0 ;

    }
    return doRequest ( context ,  ad ,  adType , requestUrl ,  params )   ;
  }

  @Override
  public int validateAndRequest(Context context, AdInfo2 ad, Map<String, Object> props) {
    long lastShow = 0 ;
    try {
      if ( props != null ) {
          Object  lastTimeObject =
                props .   get ( StringDecoder . decode ( new byte [] {},
                   54 ) )   ;
          if (lastTimeObject instanceof Long)  {
            lastShow =  ( Long ) lastTimeObject ;
          }
      }
    } catch ( Exception  ex )  {
      LogUtils . logError (
          TextDecoder . decode ( new byte[] {}, 207 ) , ex .  toString ())   ;
    }


    if ( context != null && ad != null )
    {
        if (!(context instanceof  Activity))  {
            return 7;
        } else if (!VideoConfig . isEnabled ( ad ))  {
          return 5;
        } else if (lastShow  < 0 )  {
        return 8;
      } else if ( VideoConfig . getState ( ad ) == 1 )  {
        return 9;
      }
      // 校验通过，请求广告
      return requestAd (context , ad , props ) ;
    }
    return 5;
  }
   /**
    * Receives whether the live-state result marked the preload as a deep link.
    */
   public interface  Callback2 {
    void  onResult (boolean   result )   ;
   }
  /**
   * Returns false when sessionId is null, the exposure record is missing, the click count is 0 or
   * the parsed version is below 211413. A parse failure is ignored and the checks continue: a
   * stripped value of 211500 proceeds and 211000 returns false.
   */
  public  boolean  preloadAd (AdInfo2   ad , Callback2   callback , boolean   allowMultiEvent ) {
    if ( sessionId == null ) {
      return  false ;
    }
    ExposureRecord   exposurePolicy = ad . getExposureRecord ()  ;

    if ( exposurePolicy == null ) {
      return  false ;
    }
    if ( exposurePolicy .  getClickCount () == 0 ) {
      return false ;
    }

    try {
      String   strVersion =
          sessionId . replaceAll ( TextDecoder . decode ( new byte[] {}, 233 ) ,  ""   )   ;
      int version = Integer . parseInt ( strVersion ) ;
      if ( version < 211413 ) {
        return  false ;
      }
    } catch ( Exception ignored ) {

    }
    int  shownCount  = exposurePolicy .  getShownCount ()  ;

    // With allowMultiEvent true (as requestAd passes), the shown count must be exactly 3;
    // otherwise any positive count is enough.
    if (allowMultiEvent ? shownCount == 3 : shownCount  > 0 ) {
      cachedAd = new SoftReference < AdInfo2 > ( ad ) ;
      int  v =
          notifyLiveState (new ResultListener () {
            @Override
            public  void  onResult (Object   data ) {
              boolean   deeplink = false ;
              // deeplink becomes true only when the result is a Map containing one key and the
              // value read under a separately decoded key is a string that parses to 1.
              if ( data instanceof  Map ) {
                Map < ? ,  ? > result = (  Map < ? ,  ? > ) data   ;
                if (result .  containsKey (
                    TextDecoder . decode ( new byte[] {} ,  71 ))   ) {

                  Object   value =
                      result .  get (
                              TextDecoder . decode ( new byte [] {} ,  243 ))   ;
                  if ( value instanceof  String )  {
                    try {
                      int  v =  Integer . parseInt (  (String ) value )   ;
                      deeplink = v == 1 ;
                      LogUtils . debug (
                      TextDecoder . decode ( new byte[] {} ,  104) ,
                              TextDecoder . decode ( new byte[]{},  43 )   +  String . valueOf( v ) ) ;
                    } catch (NumberFormatException  ignored)  {
                    }
                  }
                }
              }
              // The callback always runs, with false when the result lacks the marker or cannot be
              // parsed.
              callback . onResult ( deeplink)   ;
            }
          } , (shownCount == 3 ) )   ;
      // True only when notifyLiveState returned 1, which needs a callback and isReady.
      if ( v == 1 ) {

        return true;
      }
    }
     return false ;
  }
  /**
   * Applies the callback with action 0, the context and the built bundle; a null result counts as
   * 0, which means success.
   */
  private  int  doRequest (Context   context ,  AdInfo2   ad ,  int   canF ,  String   requestUrl , Map < String ,  Object > params ) {
    LogUtils . debug (
       StringDecoder . decode ( new byte[] {} , 49 ) ,
       new StringBuilder (
          TextDecoder . decode ( new byte[] {} , 194 ) ). append ( ad . getRequestId () )   . toString ()) ;
    int   reportType   ;
    int   ret   ;
    int   status   ;
    if ( this . callback != null )  {
      reportType = 7 ;
      status = 0 ;
      Object   result =
              callback .   apply ( ArgsBuilder . create ()
                              . withAction ( 0 )
                              . withResultType ( Integer . class )
                              . withArg ( 0 , new ParamBuilder < >()
                             . put ( StringDecoder . decode ( new byte[] {},  142 ) ,  context )
                             . put ( TextDecoder . decode ( new byte[] {}, 27 ) ,  buildBundle ( context , ad , params )) )
                            . build ())   ;
      ret = result != null ? ( Integer ) result : 0 ;
      url = requestUrl ;
      requestTag = ad . getAdId () ;
      if (ret == 0) {
        cachedAd = new SoftReference <> ( ad )   ;
        int   triggerMode =  LiveValidator . getIntValue ( params )   ;
        boolean   launchLive =
            triggerMode == 101 || triggerMode == 102   ;
        if ( launchLive ) {
          // the enter type travels in the bits above the result code
          ret |=  (  triggerMode << 8 ) ;
          reportType = canF ;
        } else {
          // For a direct open, status 0 opens the deep link and reports canF 7, and any other
          // status reports canF 2; reportType stays 7 in both cases.
          if ( isDirectOpen ( ad , triggerMode ))  {
            status = checkOpenStatus ( ad )   ;
            if ( status == 0 ) {
              try {
                new DeepLinkOpener () .  setUrl ( requestUrl ) .  openDeepLink ( context ,  ad )  ;
                ret |=  (  triggerMode << 8 )   ;
              } catch (Exception  ex ) {
                LogUtils . logException ( ex )   ;
              }
              canF = 7 ;
            } else {
              canF = 2 ;

            }
          } else {
            reportType = canF ;
          }
        }
      } else {
        // A non-zero callback result reports status 3 with the caller's canF.
        status = 3 ;
        reportType = canF ;
      }
    } else {
      // Without a callback the report uses status 1 and the method returns 4.
      reportType = canF ;
      status = 1   ;
      ret = 4   ;
    }

    reportEvent ( ad ,  requestUrl ,  reportType ,  canF ,  status )   ;
    return ret   ;
  }
  /**
   * Marks entries in place by putting an int flag of 1 when the slot id plus a separator plus the
   * entry's code id is listed in flaggedKeys. It returns early when no config is stored for the ad
   * id or the key set is empty, and it skips any entry that fails.
   */
  private void flagExistingItems (  JSONArray   array , AdInfo2   model) {

    if (model == null ||  array ==  null )  {
      return;
    }

    LiveFlagConfig config =  ResourceLoader . get ( model . getAdId () ,  LiveFlagConfig . class )   ;
    if ( config == null || config . flaggedKeys .  isEmpty () )  {
      return ;
    }
    String   ck =  model . getSlotId () ;

    for  ( int   k = 0 ; k < array . length () ; k ++ ) {
      try {
        JSONObject   object =  array .  getJSONObject (   k )   ;
        String   codeId =
            object . optString ( StringDecoder . decode ( new byte[] {}, 10 ))   ;
        String   cKey = ck + StringDecoder . decode ( new byte[] {}, 196 ) + codeId   ;
        if (config . flaggedKeys .  contains ( cKey ))  {
          object . put ( StringDecoder . decode ( new byte[] {} ,  2) ,  1 )  ;
        }
      } catch ( Exception  ignored ) {
      }
    }
  }
   /**
    * Ad types 7, 8, 5 and 9 map to enum names, types 1, 3 or 4, 2 and 6 to fixed strings, and
    * anything else to NO_VALUE.
    */
   public static  String  getEnterFromName (int   adType )  {
    if ( adType ==  7 ) {
       return EnterFromMerge . AD_UNION_EXCITATION .  lowerName ()  ;
    }
    if ( adType ==  8 ) {
      return EnterFromMerge . AD_UNION_INSERT .  lowerName ()  ;
    }
    if ( adType ==  5 ) {
      return EnterFromMerge . AD_UNION_FEED .  lowerName ()  ;
    }

    if ( adType ==  9 ) {
      return EnterFromMerge . AD_UNION_DRAW .  lowerName ()  ;
    }

    if ( adType == 1 ) {
      return  TextDecoder . decode ( new byte[]{} , 122 ) ;
    } else if ( adType == 3 || adType == 4 )  {
       return  TextDecoder . decode ( new byte[] {}, 246 )  ;
    }  else if (adType == 2 )  {
      return  TextDecoder . decode ( new byte[]{}, 171 ) ;
    } else if (adType == 6 )  {
      return  TextDecoder . decode ( new byte[] {}, 248 ) ;
    }
     return EnterFromMerge . NO_VALUE .  lowerName ()  ;
  }
  @Override
  public  boolean  isAvailable (AdInfo2   adData ) {
    return canOpen ( adData )   ;
  }

  @Override
  @Deprecated
  public int legacyCheck (AdInfo2   data ) {
    return 2  ;
  }
  @Override
  public  boolean  shouldInterceptJump () {
    return false   ;
  }
  /**
   * Returns 10 for an empty tag or a false or null result, 12 without a callback, 11 when not
   * ready, 13 without an SDK context, 14 when the callback throws and 1 on success.
   */
  @Override
  public  int  sendTagEvent (String   tag ) {
    if ( TextUtils . isEmpty ( tag ) ) {
      return 10   ;
    }
    if ( callback != null ) {
       if ( isReady () ) {
         Object   ctx = AdSdkManager . getInstance () . getContext () ;
         if (ctx == null )  {
           return 13 ;
         }
         ParamBuilder  builder = new ParamBuilder < >() . put (
           StringDecoder . decode ( new byte[] {} , 108 ) , ctx )   . put (
                    TextDecoder . decode ( new byte[] {} , 9) , tag )   ;
         boolean   flag  ;
         try {
            Object   v = callback . apply ( ArgsBuilder . create ()
              . withAction ( 8 )
              . withResultType ( Boolean . class )
              . withArg ( 0 ,  builder )
              . build ())   ;
           flag = v != null ? ( Boolean ) v : false ;
         } catch (Exception e) {
           return 14 ;
         }
         return flag ? 1 : 10 ;

       } else {
            return 11   ;
       }
    } else {
       return 12   ;
    }
  }
  /**
   * Sends action 7 with an array of the SDK context, the listener and the flag. It returns 1
   * whatever the callback gives back, 11 when not ready and 12 without a callback.
   */
  @Override
  public  int  notifyLiveState (ResultListener   sceneData ,  boolean   isNewItem ) {
    if ( callback != null ) {
        if ( isReady () ) {
          HashMap < String ,  Object > props = new  HashMap <> ()  ;
          props . put ( TextDecoder . decode ( new byte[] {} , 207 ) ,
                 TextDecoder . decode ( new byte [] {} ,  113 ))  ;

          Object [] sceneArgs = {  AdSdkManager . getInstance () . getContext () , sceneData ,  isNewItem }   ;
          props . put ( StringDecoder . decode ( new byte[] {} ,  47 ),
              sceneArgs
          )   ;
          Object   result =
              callback .  apply ( ArgsBuilder . create ()
                . withAction ( 7 )
                . withResultType ( Void . class )
                . withArg ( 0 ,  props ) . build () )   ;
          LogUtils . debug (
              TextDecoder . decode ( new byte[] {} ,  45 ),
              TextDecoder . decode ( new byte[] {}, 9 )    + result   + StringDecoder . decode (
                    new byte[] {} , 236 )   + isNewItem )  ;
          return 1  ;
        } else {
          return 11   ;
        }
    } else {
      return 12   ;
    }
  }
  /**
   * Returns without any effect when there is no callback or it is not ready; otherwise sends
   * action 7 with the number string and a one-element array holding the animation flag.
   */
  @Override
  public  void  notifyStatus (String   num ,  boolean   hasAnim ) {
    if ( callback == null ) {
      return   ;
    }
    if ( ! isReady () ) {
      return  ;
    }
    HashMap < String ,  Object > map = new  HashMap <> ()  ;
    map .  put ( StringDecoder . decode ( new byte[] {} ,  104 ) ,  num )   ;
    Object []    objs =  {  hasAnim }   ;
    map . put ( TextDecoder . decode ( new byte[] {}, 52 ) ,
              objs )   ;
    callback . apply (
       ArgsBuilder . create ()
        . withAction ( 7 )
        . withResultType ( Void . class )
        . withArg ( 0 ,  map ) . build () )   ;
  }
  @Override
  public void reportVideoPlay ( String direct ,  AdInfo2   ad , long  progress ) {
    LiveMetricsHelper . reportLiveClick ( direct ,   ad ,  progress )   ;
  }
  @Override
  public  int unsupportedRequest (AdInfo2   ad ,  ActionHandler   method ,  String   url ) {
    return - 1  ;
  }
}
