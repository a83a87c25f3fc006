-- Stand-in de las tablas del registro de personas del SRI, en la misma base de datos.
CREATE TABLE IF NOT EXISTS PerPersona (id BIGINT PRIMARY KEY, nombreCompleto VARCHAR(300));
CREATE TABLE IF NOT EXISTS PerIdentificacionPersona (identificacion VARCHAR(20) PRIMARY KEY, tipoIdentificacion VARCHAR(2), persona_id BIGINT);
CREATE TABLE IF NOT EXISTS PerMedioContacto (id BIGINT PRIMARY KEY, persona_id BIGINT, codigoTipoMedioContacto INT, valor VARCHAR(200));

MERGE INTO PerPersona KEY(id) VALUES (1, 'COMERCIALIZADORA ANDINA S.A.');
MERGE INTO PerIdentificacionPersona KEY(identificacion) VALUES ('1790011674001', 'R', 1);
MERGE INTO PerMedioContacto KEY(id) VALUES (1, 1, 1, '022345678'), (2, 1, 3, 'contabilidad@andina.com.ec');
