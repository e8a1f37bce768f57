package io.realm;

/**
 * Stand-in (stubs/, see README) for the untyped realm a migration receives: only its schema.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
