/*
 * JPA entity for a client identified by an integer id, holding the client's bank accounts.
 */
package Beans;

import java.util.Collection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

@Entity
public class Client {

    @Id
    private int id;

    /**
     * The CLIENT_ID foreign key lives in the account table, and the accounts are loaded together
     * with the client.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "CLIENT_ID")
    private Collection<CompteBancaire> listeComptes;

    public Collection<CompteBancaire> getListeComptes() {
        return listeComptes;
    }
}
