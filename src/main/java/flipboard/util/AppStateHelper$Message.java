package flipboard.util;

public enum AppStateHelper$Message {
    FOREGROUNDED,
    BACKGROUNDED
}
