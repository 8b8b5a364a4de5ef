// Stand-in for Philology (com.jcminarro:Philology), not served by the registry: gives the repository for a locale.
package com.jcminarro.philology;

import java.util.Locale;

public interface PhilologyRepositoryFactory {
    PhilologyRepository getPhilologyRepository(Locale locale);
}
