/*
 * JPA entity recording one signed amount applied to an account, with a description and the time
 * the object was created.
 */
package Beans;

import java.time.LocalDateTime;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class OperationBancaire {

    /**
     * The database assigns the id on insert, so it stays null until the operation is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private LocalDateTime dateOperation;

    private String description;

    private double montant;

    /**
     * No-argument constructor that JPA uses to build instances when it loads rows.
     */
    public OperationBancaire() {
    }

    public OperationBancaire(String description, double montant) {
        // The timestamp comes from the local clock at construction, not at persistence.
        this.dateOperation = LocalDateTime.now();
        this.description = description;
        this.montant = montant;
    }

    public LocalDateTime getDateOperation() {
        return dateOperation;
    }

    public String getDescription() {
        return description;
    }

    public double getMontant() {
        return montant;
    }
}
