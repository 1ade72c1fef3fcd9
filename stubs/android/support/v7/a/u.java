// Stand-in for the support library's activity base class, which no registry serves under this
// name. The app's activities call only android.app.Activity members.
package android.support.v7.a;

public class u extends android.app.Activity
{
}
