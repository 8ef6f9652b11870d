package flipboard.usage;

public enum UsageEvent$EventCategory {
    firstlaunch
}
