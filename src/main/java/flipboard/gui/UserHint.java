/*
 * Hint names; HintManager keys each one as "hint_" plus the constant's name.
 */
package flipboard.gui;

public enum UserHint {
    SOCIAL_OUTBOX
}
