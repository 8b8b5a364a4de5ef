// Stand-in for Philology (com.jcminarro:Philology), not served by the registry: a source of texts that
// override the app's string resources; null means no override.
package com.jcminarro.philology;

public interface PhilologyRepository {
    CharSequence getText(String key);

    CharSequence getPlural(String key, String quantity);

    CharSequence[] getTextArray(String key);
}
