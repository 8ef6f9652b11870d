package flipboard.usage;

public enum UsageEvent$CommonEventData {
    nav_from,
    type
}
