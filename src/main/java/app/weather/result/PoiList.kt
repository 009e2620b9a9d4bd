/*
 * Models a JSON array of points of interest for Gson, whose SerializedName annotation is imported
 * here as ConfigKey. PoiList is itself an ArrayList of Poi, so a top-level array can map straight
 * onto it, and each Poi maps object keys onto fields by the annotated names. Poi nests a BizExt
 * under biz_ext and an IndoorData under indoor_data. All three entry types provide value equality
 * over every field, a matching hash using the 31-multiplier scheme, and a toString that joins
 * decoded labels with field values. Every field is lateinit, so each one must be set before
 * equals, hashCode or toString runs.
 */
package app.weather.result

import com.guard.strings.runtime.StringDecoder
import app.util.text.crypt.runtime.Decoder
import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Adds nothing to ArrayList except fixing the element type to Poi. List equality and hashing come
 * from ArrayList, so they compare elements in order through Poi.equals and Poi.hashCode; two lists
 * holding the same entries in a different order are not equal.
 */
class PoiList : ArrayList<PoiList.Poi>() {
  
  /**
   * One entry of the array. Fields are filled by name from the matching JSON keys. Apart from
   * type, none of them can be read from outside the class, so callers mainly use instances for
   * equality, hashing and printing.
   */
  class Poi {
    @ConfigKey("adcode")
    private lateinit var adcode: String
    
    @ConfigKey("address")
    private lateinit var address: String
    
    @ConfigKey("adname")
    private lateinit var adname: String
    
    @ConfigKey("alias")
    private lateinit var alias: String
    
    /**
     * A nested object rather than text: it is deserialized into BizExt and compared structurally
     * through BizExt.equals.
     */
    @ConfigKey("biz_ext")
    private lateinit var bizExt: BizExt
    
    @ConfigKey("biz_type")
    private lateinit var bizType: String
    
    @ConfigKey("business_area")
    private lateinit var businessArea: String
    
    @ConfigKey("children")
    private lateinit var children: String
    
    @ConfigKey("childtype")
    private lateinit var childType: String
    
    @ConfigKey("citycode")
    private lateinit var citycode: String
    
    @ConfigKey("cityname")
    private lateinit var cityname: String
    
    @ConfigKey("discount_num")
    private lateinit var discountNum: String
    
    /**
     * Held as text, not a number, so equality is exact string equality. Any numeric use needs
     * parsing, for example "120" and "120.0" count as different.
     */
    @ConfigKey("distance")
    private lateinit var distance: String
    
    @ConfigKey("email")
    private lateinit var email: String
    
    @ConfigKey("entr_location")
    private lateinit var entrLocation: String
    
    @ConfigKey("event")
    private lateinit var event: String
    
    @ConfigKey("exit_location")
    private lateinit var exitLocation: String
    
    @ConfigKey("gridcode")
    private lateinit var gridcode: String
    
    @ConfigKey("groupbuy_num")
    private lateinit var groupbuyNum: String
    
    /**
     * The JSON key id is stored as poiId. Equality treats it like every other field, so two
     * entries with the same id but any other differing field are not equal.
     */
    @ConfigKey("id")
    private lateinit var poiId: String
    
    @ConfigKey("importance")
    private lateinit var importance: String
    
    /**
     * A nested object deserialized into IndoorData. Equality and hashing of a Poi depend on
     * IndoorData's own equals and hashCode.
     */
    @ConfigKey("indoor_data")
    private lateinit var indoorData: IndoorData
    
    @ConfigKey("indoor_map")
    private lateinit var indoorMap: String
    
    @ConfigKey("location")
    private lateinit var location: String
    
    @ConfigKey("match")
    private lateinit var match: String
    
    @ConfigKey("name")
    private lateinit var name: String
    
    @ConfigKey("navi_poiid")
    private lateinit var naviPoiid: String
    
    @ConfigKey("parent")
    private lateinit var parent: String
    
    @ConfigKey("pcode")
    private lateinit var pcode: String
    
    /**
     * Elements are typed as Any, so the deserializer fills them with its default representation
     * for whatever the JSON holds. Equality and hashing of the list then rest on those elements'
     * own equals and hashCode.
     */
    @ConfigKey("photos")
    private lateinit var photos: List<Any>
    
    @ConfigKey("pname")
    private lateinit var pname: String
    
    @ConfigKey("poiweight")
    private lateinit var poiWeight: String
    
    @ConfigKey("postcode")
    private lateinit var postcode: String
    
    @ConfigKey("recommend")
    private lateinit var recommend: String
    
    @ConfigKey("shopid")
    private lateinit var shopId: String
    
    @ConfigKey("shopinfo")
    private lateinit var shopInfo: String
    
    @ConfigKey("tag")
    private lateinit var tag: String
    
    @ConfigKey("tel")
    private lateinit var tel: String
    
    @ConfigKey("timestamp")
    private lateinit var timestamp: String
    
    /**
     * This is the only property readable outside Poi. Its setter is private, so code outside the
     * class can read the value but cannot assign it through the property.
     */
    @ConfigKey("type")
    lateinit var type: String
      private set
    
    @ConfigKey("typecode")
    private lateinit var typecode: String
    
    @ConfigKey("website")
    private lateinit var website: String
    
    /**
     * Returns false at the first field that differs, checking in declaration order. Strings
     * compare by content, bizExt and indoorData through their own equals, and photos by
     * element-wise List equality. If either instance has a field that was never set, this throws
     * UninitializedPropertyAccessException rather than returning false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Poi) return false
      if (adcode != other.adcode) return false
      if (address != other.address) return false
      if (adname != other.adname) return false
      if (alias != other.alias) return false
      if (bizExt != other.bizExt) return false
      if (bizType != other.bizType) return false
      if (businessArea != other.businessArea) return false
      if (children != other.children) return false
      if (childType != other.childType) return false
      if (citycode != other.citycode) return false
      if (cityname != other.cityname) return false
      if (discountNum != other.discountNum) return false
      if (distance != other.distance) return false
      if (email != other.email) return false
      if (entrLocation != other.entrLocation) return false
      if (event != other.event) return false
      if (exitLocation != other.exitLocation) return false
      if (gridcode != other.gridcode) return false
      if (groupbuyNum != other.groupbuyNum) return false
      if (poiId != other.poiId) return false
      if (importance != other.importance) return false
      if (indoorData != other.indoorData) return false
      if (indoorMap != other.indoorMap) return false
      if (location != other.location) return false
      if (match != other.match) return false
      if (name != other.name) return false
      if (naviPoiid != other.naviPoiid) return false
      if (parent != other.parent) return false
      if (pcode != other.pcode) return false
      if (photos != other.photos) return false
      if (pname != other.pname) return false
      if (poiWeight != other.poiWeight) return false
      if (postcode != other.postcode) return false
      if (recommend != other.recommend) return false
      if (shopId != other.shopId) return false
      if (shopInfo != other.shopInfo) return false
      if (tag != other.tag) return false
      if (tel != other.tel) return false
      if (timestamp != other.timestamp) return false
      if (type != other.type) return false
      if (typecode != other.typecode) return false
      if (website != other.website) return false
      return true
    }
    
    /**
     * Folds each field's hash as result = 31 * result + h, covering the same fields as equals, so
     * equal entries always hash alike; Int overflow simply wraps. For example, with only two
     * fields hashing to 3 and 5, the result would be 31 * 3 + 5 = 98. Like equals, this throws if
     * any field was never set.
     */
    override fun hashCode(): Int {
      var result = adcode.hashCode()
      result = 31 * result + address.hashCode()
      result = 31 * result + adname.hashCode()
      result = 31 * result + alias.hashCode()
      result = 31 * result + bizExt.hashCode()
      result = 31 * result + bizType.hashCode()
      result = 31 * result + businessArea.hashCode()
      result = 31 * result + children.hashCode()
      result = 31 * result + childType.hashCode()
      result = 31 * result + citycode.hashCode()
      result = 31 * result + cityname.hashCode()
      result = 31 * result + discountNum.hashCode()
      result = 31 * result + distance.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + entrLocation.hashCode()
      result = 31 * result + event.hashCode()
      result = 31 * result + exitLocation.hashCode()
      result = 31 * result + gridcode.hashCode()
      result = 31 * result + groupbuyNum.hashCode()
      result = 31 * result + poiId.hashCode()
      result = 31 * result + importance.hashCode()
      result = 31 * result + indoorData.hashCode()
      result = 31 * result + indoorMap.hashCode()
      result = 31 * result + location.hashCode()
      result = 31 * result + match.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + naviPoiid.hashCode()
      result = 31 * result + parent.hashCode()
      result = 31 * result + pcode.hashCode()
      result = 31 * result + photos.hashCode()
      result = 31 * result + pname.hashCode()
      result = 31 * result + poiWeight.hashCode()
      result = 31 * result + postcode.hashCode()
      result = 31 * result + recommend.hashCode()
      result = 31 * result + shopId.hashCode()
      result = 31 * result + shopInfo.hashCode()
      result = 31 * result + tag.hashCode()
      result = 31 * result + tel.hashCode()
      result = 31 * result + timestamp.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + typecode.hashCode()
      result = 31 * result + website.hashCode()
      return result
    }
    
    /**
     * Appends, for each field in declaration order, a label from Decoder or StringDecoder (each
     * call with its own numeric argument) followed by the field's value. The nested bizExt,
     * indoorData and photos values print through their own toString, and a closing ')' ends the
     * string. Reading an unset field throws here too.
     */
    override fun toString(): String = StringBuilder()
      .append(Decoder.decode(byteArrayOf(), 157)).append(adcode)
      .append(StringDecoder.decode(byteArrayOf(), 22)).append(address)
      .append(StringDecoder.decode(byteArrayOf(), 177)).append(adname)
      .append(Decoder.decode(byteArrayOf(), 89)).append(alias)
      .append(StringDecoder.decode(byteArrayOf(), 30)).append(bizExt)
      .append(StringDecoder.decode(byteArrayOf(), 210)).append(bizType)
      .append(StringDecoder.decode(byteArrayOf(), 22)).append(businessArea)
      .append(Decoder.decode(byteArrayOf(), 132)).append(children)
      .append(StringDecoder.decode(byteArrayOf(), 170)).append(childType)
      .append(Decoder.decode(byteArrayOf(), 64)).append(citycode)
      .append(Decoder.decode(byteArrayOf(), 116)).append(cityname)
      .append(Decoder.decode(byteArrayOf(), 84)).append(discountNum)
      .append(Decoder.decode(byteArrayOf(), 39)).append(distance)
      .append(Decoder.decode(byteArrayOf(), 191)).append(email)
      .append(StringDecoder.decode(byteArrayOf(), 236)).append(entrLocation)
      .append(StringDecoder.decode(byteArrayOf(), 174)).append(event)
      .append(Decoder.decode(byteArrayOf(), 23)).append(exitLocation)
      .append(StringDecoder.decode(byteArrayOf(), 242)).append(gridcode)
      .append(Decoder.decode(byteArrayOf(), 165)).append(groupbuyNum)
      .append(Decoder.decode(byteArrayOf(), 119)).append(poiId)
      .append(StringDecoder.decode(byteArrayOf(), 116)).append(importance)
      .append(StringDecoder.decode(byteArrayOf(), 207)).append(indoorData)
      .append(Decoder.decode(byteArrayOf(), 79)).append(indoorMap)
      .append(Decoder.decode(byteArrayOf(), 189)).append(location)
      .append(Decoder.decode(byteArrayOf(), 25)).append(match)
      .append(Decoder.decode(byteArrayOf(), 121)).append(name)
      .append(Decoder.decode(byteArrayOf(), 241)).append(naviPoiid)
      .append(Decoder.decode(byteArrayOf(), 207)).append(parent)
      .append(StringDecoder.decode(byteArrayOf(), 2)).append(pcode)
      .append(StringDecoder.decode(byteArrayOf(), 139)).append(photos)
      .append(StringDecoder.decode(byteArrayOf(), 236)).append(pname)
      .append(StringDecoder.decode(byteArrayOf(), 149)).append(poiWeight)
      .append(Decoder.decode(byteArrayOf(), 162)).append(postcode)
      .append(StringDecoder.decode(byteArrayOf(), 224)).append(recommend)
      .append(Decoder.decode(byteArrayOf(), 48)).append(shopId)
      .append(StringDecoder.decode(byteArrayOf(), 113)).append(shopInfo)
      .append(StringDecoder.decode(byteArrayOf(), 221)).append(tag)
      .append(StringDecoder.decode(byteArrayOf(), 243)).append(tel)
      .append(StringDecoder.decode(byteArrayOf(), 6)).append(timestamp)
      .append(Decoder.decode(byteArrayOf(), 46)).append(type)
      .append(Decoder.decode(byteArrayOf(), 34)).append(typecode)
      .append(StringDecoder.decode(byteArrayOf(), 104)).append(website)
      .append(')').toString()
  }
  
  /**
   * Indoor placement details nested inside a Poi under the indoor_data key. All four values are
   * kept as strings.
   */
  class IndoorData {
    @ConfigKey("cmsid")
    private lateinit var cmsid: String
    
    @ConfigKey("cpid")
    private lateinit var cpid: String
    
    @ConfigKey("floor")
    private lateinit var floor: String
    
    @ConfigKey("truefloor")
    private lateinit var truefloor: String
    
    /**
     * Structural comparison over all four fields in declaration order. It stops at the first
     * mismatch and throws if a field on either side was never set.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is IndoorData) return false
      if (cmsid != other.cmsid) return false
      if (cpid != other.cpid) return false
      if (floor != other.floor) return false
      if (truefloor != other.truefloor) return false
      return true
    }
    
    /**
     * Uses the same 31-multiplier fold over the same four fields as equals, so equal instances
     * produce equal hashes. For example, with field hashes 1, 2, 3 and 4 the result is ((1 * 31 +
     * 2) * 31 + 3) * 31 + 4 = 31810.
     */
    override fun hashCode(): Int {
      var result = cmsid.hashCode()
      result = 31 * result + cpid.hashCode()
      result = 31 * result + floor.hashCode()
      result = 31 * result + truefloor.hashCode()
      return result
    }
    
    /**
     * Each field is preceded by a decoded label, and the string ends with ')'. Poi.toString embeds
     * this text where indoorData appears.
     */
    override fun toString(): String = StringBuilder()
      .append(StringDecoder.decode(byteArrayOf(), 183)).append(cmsid)
      .append(StringDecoder.decode(byteArrayOf(), 241)).append(cpid)
      .append(Decoder.decode(byteArrayOf(), 129)).append(floor)
      .append(StringDecoder.decode(byteArrayOf(), 31)).append(truefloor)
      .append(')').toString()
  }
  
  /**
   * Business details nested inside a Poi under the biz_ext key. Cost and rating are held as text,
   * so comparing them numerically needs parsing first.
   */
  class BizExt {
    @ConfigKey("cost")
    private lateinit var cost: String
    
    @ConfigKey("meal_ordering")
    private lateinit var mealOrdering: String
    
    @ConfigKey("rating")
    private lateinit var rating: String
    
    /**
     * Compares cost, mealOrdering and rating in that order and returns false at the first
     * difference. An unset field on either instance throws instead.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BizExt) return false
      if (cost != other.cost) return false
      if (mealOrdering != other.mealOrdering) return false
      if (rating != other.rating) return false
      return true
    }
    
    /**
     * Folds the three field hashes with the multiplier 31 in equals' order. For example, hashes 1,
     * 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
     */
    override fun hashCode(): Int {
      var result = cost.hashCode()
      result = 31 * result + mealOrdering.hashCode()
      result = 31 * result + rating.hashCode()
      return result
    }
    
    /**
     * Joins a decoded label before each of the three values and closes with ')'. Poi.toString uses
     * this text for bizExt.
     */
    override fun toString(): String = StringBuilder()
      .append(Decoder.decode(byteArrayOf(), 227)).append(cost)
      .append(StringDecoder.decode(byteArrayOf(), 239)).append(mealOrdering)
      .append(StringDecoder.decode(byteArrayOf(), 143)).append(rating)
      .append(')').toString()
  }
}
