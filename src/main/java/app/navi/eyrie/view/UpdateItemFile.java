/*
 * Database row mapping that holds one file value, plus a filter helper for adcode queries.
 */
package app.navi.eyrie.view;

@DbTable(name = "update_item_file")
public class UpdateItemFile {
    @DbColumn(name = "file", type = 6)
    public String file = "";

    public UpdateItemFile() {
    }

    public static String buildAdcodeFilter(String adcode) {
        // For adcode 110000 this yields mAdcode='110000'.
        return "mAdcode='" + adcode + "'";
    }

    // The first argument is not stored.
    public UpdateItemFile(String name, String file) {
        this.file = file;
    }
}
