/*
 * Holds a key, a count and a mode unpacked from a FieldTriple's first, second and third slots.
 */
package app.barcode;

public final class ConfigPair
{
    public final ConfigMode mode;
    public final Integer count;
    public final ConfigKey key;
    
    public ConfigPair(final FieldTriple bld) {
        this.key = (ConfigKey)bld.first;
        this.count = (Integer)bld.second;
        this.mode = (ConfigMode)bld.third;
    }
}
