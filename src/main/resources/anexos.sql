CREATE TABLE IF NOT EXISTS RigValidacion (id BIGINT PRIMARY KEY, claseDeValidacion VARCHAR(200));
CREATE TABLE IF NOT EXISTS RigCadenaValidacion (id BIGINT PRIMARY KEY, codigoOperativo VARCHAR(20), fase VARCHAR(20), ruta VARCHAR(500));
CREATE TABLE IF NOT EXISTS RigDetalleCadenaValidacion (id BIGINT PRIMARY KEY, cadena_id BIGINT, validacion_id BIGINT, orden INT);
CREATE TABLE IF NOT EXISTS TmpRigCadenaValidacion (codigoAnexo BIGINT PRIMARY KEY, objetoCadenaValidacion BLOB);
CREATE TABLE IF NOT EXISTS SriPeriodos (id BIGINT PRIMARY KEY, codigoOperativo VARCHAR(20), mes INT, anio INT, descripcionPeriodo VARCHAR(100));

MERGE INTO RigValidacion KEY(id) VALUES (1, 'ValidacionXSD/local'), (2, 'ValidacionRUC/local'), (3, 'ValidacionPeriodo/local'),
	(4, 'ValidacionOcurrenciaUnica/local');
MERGE INTO RigCadenaValidacion KEY(id) VALUES (1, 'IVA', 'PREVALIDACION', NULL), (2, 'IVA', 'VALIDACION', 'compras');
MERGE INTO RigDetalleCadenaValidacion KEY(id) VALUES (1, 1, 1, 1), (2, 1, 2, 2), (3, 1, 3, 3), (4, 2, 4, 1);
MERGE INTO SriPeriodos KEY(id) VALUES (1, 'IVA', 1, 2025, 'ENERO 2025'), (2, 'IVA', 2, 2025, 'FEBRERO 2025'),
	(3, 'IVA', 3, 2025, 'MARZO 2025'), (4, 'IVA', 4, 2025, 'ABRIL 2025'), (5, 'IVA', 5, 2025, 'MAYO 2025'),
	(6, 'IVA', 6, 2025, 'JUNIO 2025'), (7, 'IVA', 7, 2025, 'JULIO 2025'), (8, 'IVA', 8, 2025, 'AGOSTO 2025'),
	(9, 'IVA', 9, 2025, 'SEPTIEMBRE 2025'), (10, 'IVA', 10, 2025, 'OCTUBRE 2025'), (11, 'IVA', 11, 2025, 'NOVIEMBRE 2025'),
	(12, 'IVA', 12, 2025, 'DICIEMBRE 2025');
