// Stand-in for the old support library's Fragment, which arouter-compiler 1.5.2 (the route table
// generator, run by javac) looks up by name and fails without; the app itself uses AndroidX.
package android.support.v4.app;

public class Fragment {
}
