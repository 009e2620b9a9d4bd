/*
 * Loads a key/value table once per process and answers lookups from it. The constructor derives an
 * asset path from a hex digest of the channel string, loads that asset, runs it through ByteCodec
 * and parses it line by line. Plain pairs go into translations, and each becomes the current
 * section key. Pairs whose key starts with a decoded prefix go into sections under that current
 * key, so the file's line order decides grouping. translate, getTranslation, findSectionValue,
 * resolveSectionValue and hasAssetFile then read the two maps.
 */
package ad.util.log;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import ad.text.codec.strings.TextDecoder;
import ad.text.format.TextHelper;

import com.codec.strings.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Set;

public class TranslationStore {
    private static TranslationStore instance;
    private static final String logTag = TextDecoder.decode(new byte[]{}, 39);
    public String baseDir = StringDecoder.decode(new byte[]{}, 83);
    /**
     * Plain keys, with decoded patterns stripped from key and value, mapped to their values. The
     * map is public and mutable, so callers can change it after loading.
     */
    public HashMap<String,String> translations =  new HashMap<>();
    /**
     * Maps a plain key to the raw map of prefixed keys that followed it in the file. Those keys
     * are stored unstripped.
     */
    public HashMap<String,HashMap> sections =  new HashMap<>();
    /**
     * Set only when the decoded content is non-empty. The maps are filled after this is set.
     */
    private boolean loaded = false;

    private TranslationStore(Context context)
    {

        //load the tag file content and parse it into memory
        AppLog.debugMessage(logTag,TextDecoder.decode(new byte[]{}, 85)+buildPath(ChannelReader.readChannel(context)));
        String tag = TranslationStore.loadText(buildPath(ChannelReader.readChannel(context)),context);
        // new String(byte[]) reads the ByteCodec result with the platform default charset. If that
        // result is empty, the constructor logs and returns, leaving both maps empty and loaded
        // false.
        String tag_value = new String (ByteCodec.decode(tag));
        if(!TextUtils.isEmpty(tag_value)){
            loaded = true;
        }else{
            AppLog.debugMessage(logTag,TextDecoder.decode(new byte[]{}, 7));
            return;
        }
        // Re-encodes the text and reads it back through named charsets. This gives readLine a
        // stream to split into lines.
        BufferedReader b_reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(tag_value.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 64)))),Charset.forName(StringDecoder.decode(new byte[]{}, 35))));
        String readerLine = "";
        //build secondary map
        String currentKey = "";
        try {
            // A ByteArrayInputStream-backed reader reports ready while unread bytes remain, so the
            // loop ends at the end of the content.
            while(b_reader.ready()){
                    readerLine = b_reader.readLine();
                if(!TextUtils.isEmpty(readerLine)){
                    String [] s = readerLine.split(TextDecoder.decode(new byte[]{}, 175));
                    // Only lines that split into exactly two parts are used; lines with more or
                    // fewer separators are dropped.
                    if(s!=null&&s.length==2){
                            if(s[0].startsWith(StringDecoder.decode(new byte[]{}, 84))&&currentKey!=""){
                                HashMap tmp = null;
                                if(!sections.containsKey(currentKey)){
                                    tmp = new HashMap();
                                    sections.put(currentKey,tmp);
                                }else{
                                    tmp = sections.get(currentKey);
                                }
                                tmp.put(s[0],s[1]);
                            }else{
                                // Becoming currentKey means later prefixed lines group under this
                                // stripped key until the next plain line.
                                String tmpKey = s[0].replaceAll(TextDecoder.decode(new byte[]{}, 104), "");
                                currentKey = tmpKey;//put section key first
                                String tmpVal = s[1].replaceAll(StringDecoder.decode(new byte[]{}, 201),"");
                                translations.put(tmpKey, tmpVal);
                            }
                    }
                }
            }
            // The count is logged only when parsing finishes. An IOException ends parsing and
            // keeps whatever was stored so far.
            AppLog.debugMessage(logTag,TextDecoder.decode(new byte[]{}, 120)+translations.size());
        } catch (IOException e) {}
    }
    /**
     * Returns an empty string for a null context, which the constructor then treats as nothing
     * loaded.
     */
    public static String loadText(String filename,Context context){
        if(context==null){
            return "";
        }
        return AssetConfigLoader.readConfigContent(context, filename);
    }

    /**
     * Not synchronized. The context is used only on the first call; later calls return the same
     * instance, even one whose load found no content.
     */
    public static TranslationStore getInstance(Context context)
    {
        if(instance==null)
        {
            instance = new TranslationStore(context);
        }
        return instance;
    }
    //e.g. bef45589750638c60a7ed3fb3a450cea =>b/e/f45589750638c60a7ed3fb3a450cea
    private String buildPath(String content){
        String digest = HashUtils.digestHex(content);
        String one = digest.substring(0, 1);
        String two = digest.substring(1, 2);
        String three = digest.substring(2);
        return one+ File.separator+two+File.separator+three;
    }

    /**
     * A false flag selects a loose match on the first two parts; true selects an exact key lookup.
     * No recursion happens. Either way the input comes back unchanged when nothing matches.
     */
    public String translate(String original, boolean recursive){
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedWith(new byte[]{}, 163, builder, original);
        String message = TextHelper.appendFlagAndBuild(new byte[]{}, 200, builder, recursive);
        AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 215),message);
        if(recursive==false){//match keys by their first two parts
            Set<String> keys = translations.keySet();
            // HashMap iteration order is unspecified, so if several keys share the same first two
            // parts, which value is returned is not fixed.
            for(String s : keys){
                if(s.contains(StringDecoder.decode(new byte[]{}, 82))&&original.contains(TextDecoder.decode(new byte[]{}, 237))){
                    StringBuilder matchBuilder = new StringBuilder();
                    String matchMessage = TextHelper.appendValueAndBuild(new byte[]{}, 213, matchBuilder, s);
                    AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 112),matchMessage);
                    String [] key_s = original.split(StringDecoder.decode(new byte[]{}, 77));
                    String [] value_s = s.split(StringDecoder.decode(new byte[]{}, 68));
                    if(key_s.length>=2&&value_s.length>=2&&
                            (key_s[0].equals(value_s[0]))&&
                            (key_s[1].equals(value_s[1])))
                    {
                        return translations.get(s) ;
                    }
                }
            }
            return original;
        }else{//exact key lookup
            if(translations.containsKey(original)){
                return translations.get(original);
            }else{
                return original;
            }
        }




    }

    /**
     * Returns true when the rebuilt key translates to something non-empty that differs from the
     * cleaned key. Otherwise it falls back to asset file names. It returns false when the key
     * lacks the decoded marker, the listing is null or empty, or listing throws.
     */
    public boolean hasAssetFile(Context context,String sharedPrefsKey){
        if(sharedPrefsKey.contains(TextDecoder.decode(new byte[]{}, 196))){
            String[] tmp_s = sharedPrefsKey.split(StringDecoder.decode(new byte[]{}, 191));
            String sharedPreferences_key = sharedPrefsKey.replaceAll(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 90));
            String translation_key = "";
            // Two parts are rejoined and matched loosely; otherwise the first three parts are
            // joined and looked up exactly.
            if(tmp_s.length==2){
                translation_key = tmp_s[0]+StringDecoder.decode(new byte[]{}, 85)+tmp_s[1];
                translation_key = this.translate(translation_key, false);
            }else{
                translation_key = (tmp_s[0])+StringDecoder.decode(new byte[]{}, 103)+(tmp_s[1])+StringDecoder.decode(new byte[]{}, 240)+(tmp_s[2]);
                translation_key = this.translate(translation_key, true);
            }

            AppLog.debugMessage(logTag,TextHelper.newBuilder(sharedPreferences_key).append(TextDecoder.decode(new byte[]{}, 192)).append(translation_key).toString());
            if(!TextUtils.isEmpty(translation_key)&&!translation_key.equals(sharedPreferences_key)){
                return true;
            }else{
                AssetManager amanager = context.getAssets();
                boolean found = false;
                try {
                    String[] files = amanager.list(TextDecoder.decode(new byte[]{}, 240));
                    if(files!=null&&files.length>0){
                        int len = files.length;
                        // The scan continues after a hit, but found is never reset, so any name
                        // containing the key yields true.
                        for(int i=0;i<len;i++){
                            String file = files[i];
                            AppLog.debugMessage(logTag,TextDecoder.decode(new byte[]{}, 163)+file);
                            if(file.contains(sharedPreferences_key)){
                                found = true;
                            }
                        }
                        return found;
                    }
                }catch (IOException io_e) {

                }
            }
        }
        return false;
    }

    /**
     * Returns the value of the first key in the section that contains key1.
     */
    public String findSectionValue(String section,String key1){
        String v = "";
        if(TextUtils.isEmpty(section)||TextUtils.isEmpty(key1))return v;
        if(!sections.containsKey(section))return v;
        HashMap section_content = sections.get(section);//always not null
        for(Object key : section_content.keySet()){
            if(((String)key).contains(key1)){
                v = (String)section_content.get(key);
                break;
            }
        }
        return v;
    }
    /** Whether the tag file content was loaded.
     *
     * @return
     */
    public boolean isLoaded(){
        return loaded;
    };

    /**
     * Returns the key itself when absent, so a missing entry looks the same as one mapped to
     * itself.
     */
    public String getTranslation(String key){
        if(translations.containsKey(key)){
            return translations.get(key);
        }
        return key;
    }

    /**
     * Builds a lookup key from key and args and returns the section value stored under it.
     */
    public String resolveSectionValue(String section,String key,String args){
        
        String v = "";
        if(TextUtils.isEmpty(section)||TextUtils.isEmpty(key))return v;
        if(!sections.containsKey(section))return v;
        HashMap section_content = sections.get(section);//always not null
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(args)){
            String [] reversed = args.split(StringDecoder.decode(new byte[]{}, 157));
            if( reversed.length!=2){
                // For a single part only the i==0 branch runs, so key does not appear in the built
                // string.
                for(int i=0;i<reversed.length;i++){
                    String item = reversed[i];
                    if(i==0){
                        StringBuilder builder = new StringBuilder();
                        TextHelper.appendDecodedWith(new byte[]{}, 60, builder, item);
                        sb.append(TextHelper.appendDecodedAndBuild(new byte[]{}, 135, builder));
                    }else if(i==1){
                        StringBuilder builder = TextHelper.newBuilder(key);
                        TextHelper.appendDecodedWith(new byte[]{}, 253, builder, item);
                        sb.append(builder.append(StringDecoder.decode(new byte[]{}, 253)).toString());
                    }else if(i==reversed.length - 1){
                        sb.append(TextHelper.newBuilder(item).append(StringDecoder.decode(new byte[]{}, 126)).toString());
                    }else{
                        sb.append(TextHelper.newBuilder(item).append(StringDecoder.decode(new byte[]{}, 87)).toString());
                    }

                }
            }else{
                StringBuilder builder = new StringBuilder();
                builder.append(TextDecoder.decode(new byte[]{}, 89));
                builder.append(reversed[0]);
                TextHelper.appendWithDecoded(new byte[]{}, 173, builder, key);
                StringBuilder tail = builder.append(TextDecoder.decode(new byte[]{}, 173)).append(reversed[1]);
                sb.append(TextHelper.appendDecodedTailAndBuild(new byte[]{}, 188, tail));
            }
        }else{
            StringBuilder builder = new StringBuilder();
            TextHelper.appendWithDecoded(new byte[]{}, 19, builder, key);
            sb.append(TextHelper.appendDecodedAndBuild(new byte[]{}, 152, builder));
        }
        AppLog.debugMessage(logTag,TextDecoder.decode(new byte[]{}, 157)+sb);
        //loop through each key of section HashMap
        Set<String> section_key_set = section_content.keySet();
        // Iterates every section key, logging each, and takes only the one exactly equal to the
        // built string. An empty string is returned when none matches.
        for (String str : section_key_set) {
             AppLog.debugMessage(logTag, StringDecoder.decode(new byte[]{}, 142)+str);
             if(str.equals(sb.toString())){
                v = (String)section_content.get(str);
                break;
             }
        }
        return v;
    }
}
