INSERT INTO CLIENT (ID) VALUES (1), (2), (3);
INSERT INTO COMPTEBANCAIRE (ID, NAME, SOLDE, CLIENT_ID) VALUES (1, 'Dupont', 1500, 1), (2, 'DupontLivret', 8000, 1), (3, 'Martin', 300, 2), (4, 'Durand', 2000, 3);
