// Stand-in for an admin record row as app.update.ContentLambda passes it on.
package admin;

public class AdminRecord {
}
