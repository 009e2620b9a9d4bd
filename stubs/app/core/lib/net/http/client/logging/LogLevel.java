// Stand-in for the HTTP logging library that app.net.client.HttpClients names (served under no such name): its level.
package app.core.lib.net.http.client.logging;

public enum LogLevel {
    BODY
}
