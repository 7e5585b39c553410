/*
 * Stateless EJB that reads accounts by id, by name, or all of them ordered by id, and moves money
 * between two accounts given by their names.
 */
package Gestionnaires;

import Beans.CompteBancaire;
import java.util.Collection;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class GestionnaireDeCompteBancaire {

    @PersistenceContext
    private EntityManager em;

    public CompteBancaire getCompte(int id) {
        return em.find(CompteBancaire.class, id);
    }

    public CompteBancaire getCompteByName(String name) {
        // getSingleResult throws when no account, or more than one account, has this name.
        return em.createQuery("SELECT c FROM CompteBancaire c WHERE c.name = :name", CompteBancaire.class)
                .setParameter("name", name).getSingleResult();
    }

    public Collection<CompteBancaire> getAllComptes() {
        return em.createQuery("SELECT c FROM CompteBancaire c ORDER BY c.id", CompteBancaire.class).getResultList();
    }

    /**
     * Both lookups run before any change, so an unknown name throws before either balance moves;
     * changes to the managed entities are written when the container transaction commits, without
     * an explicit merge.
     */
    public void transfertArgent(String c1, String c2, double montant) {
        CompteBancaire source = getCompteByName(c1);
        CompteBancaire destination = getCompteByName(c2);
        source.ajouterOperation("Transfert vers " + c2, -montant);
        destination.ajouterOperation("Transfert depuis " + c1, montant);
    }
}
