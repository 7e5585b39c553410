/*
 * JPA entity for a bank account with a name and a balance, stored together with its history of
 * operations; ajouterOperation keeps the balance and the history in step.
 */
package Beans;

import java.util.Collection;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

@Entity
public class CompteBancaire {

    @Id
    private int id;

    private String name;

    private double solde;

    /**
     * Cascade ALL means that new OperationBancaire objects added to this collection are persisted
     * along with the account's changes; the COMPTE_ID column sits in the operation table.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "COMPTE_ID")
    private Collection<OperationBancaire> operations;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getSolde() {
        return solde;
    }

    public Collection<OperationBancaire> getOperations() {
        return operations;
    }

    /** Ajoute montant (négatif pour un retrait) au solde et l'enregistre comme une opération. */
    public void ajouterOperation(String description, double montant) {
        solde += montant;
        // The operation keeps the signed amount, so a withdrawal of 100 is recorded as -100.0.
        operations.add(new OperationBancaire(description, montant));
    }
}
