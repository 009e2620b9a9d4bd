package ad.util.flag;

/** Something that carries a flag value for the log. */
public interface FlagValue {
    String getFlagValue();
}
