// Stand-in for an admin list entry as app.update.ContentLambda passes it on.
package admin;

public class AdminEntry {
}
