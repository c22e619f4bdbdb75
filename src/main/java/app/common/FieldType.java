package app.common;

/**
 * Form field type enumeration.
 */
public enum FieldType {
    /**
     * Declaration order sets ordinal(), so reordering changes ordinals and values().
     */
    Text,
    DateTime,
    DropDownList
}
