/*
 * Stateless EJB that loads a client by id through the container-managed persistence context, and
 * returns null when no client has that id.
 */
package Gestionnaires;

import Beans.Client;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class GestionnaireClient {

    @PersistenceContext
    private EntityManager em;

    public Client getClient(int id) {
        return em.find(Client.class, id);
    }
}
