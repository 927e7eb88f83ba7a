/*
 * Holds a data service. The kind argument makes no difference to what is stored.
 */
package app.repository;

import store.DataService;

public class CodeMapper
{
    public final DataService service;
    
    public CodeMapper(final DataService service, final int kind) {
        if (kind != 1) {
            this.service = service;
            return;
        }
        this.service = service;
    }
}
